/*
 * Wraps the CPE model's output Properties as a Result and adds nothing.
 */
package com.ay.model.cpe;

import com.ay.model.Result;

import java.util.Properties;

public class CPEResult extends Result {

    public CPEResult(Properties pro) {
        super(pro);
        
    }

}
