/*
 * Builds CPE models from a Properties map. The string constants are the keys that
 * CPEModel.setProperties looks up, so changing a value changes which input key is required.
 */
package com.ay.model.cpe;

import com.ay.model.Model;
import com.ay.model.ModelFactory;
import com.ay.model.NoEnoughParameter;
import com.ay.model.NoSupportModel;
import com.ay.model.secret.MyClassLoader;

import java.util.Properties;

public class CPEModelFactory extends MyClassLoader implements ModelFactory {

    public static final String W ="W";

    public static final String Q ="Q";
    
    public static final String F ="F";
    
    public static final String P1 ="P1";
    
    public static final String P2 ="P2";
    
    public static final String P3 ="P3";
    
    public static final String P0 ="P0";
    
    public Model newModel(Properties pro) throws NoSupportModel, NoEnoughParameter {
        String modelname="cpe";
        
        // A missing key surfaces here as NoEnoughParameter, because the CPEModel constructor
        // parses the input.
        return new CPEModel(pro);
    }
}
