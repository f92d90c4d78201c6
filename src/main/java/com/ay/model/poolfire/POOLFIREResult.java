/*
 * Wraps the pool fire model's output Properties as a Result and adds nothing.
 */
package com.ay.model.poolfire;

import com.ay.model.Result;

import java.util.Properties;

public class POOLFIREResult extends Result {
    
    public POOLFIREResult(Properties pro){
        super(pro);
    }

}
