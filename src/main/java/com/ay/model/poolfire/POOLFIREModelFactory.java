/*
 * Builds pool fire models from Properties. The constants are the input keys read by
 * POOLFIREModel.setProperties, and some differ from the fields they fill: MJ is "S" and supplies
 * the pool area, and P3 supplies the per-area loss value.
 */
package com.ay.model.poolfire;

import com.ay.model.Model;
import com.ay.model.ModelFactory;
import com.ay.model.NoEnoughParameter;
import com.ay.model.NoSupportModel;
import com.ay.model.secret.MyClassLoader;

import java.util.Properties;

public class POOLFIREModelFactory extends MyClassLoader implements ModelFactory {

    public static final String MJ = "S";
    
    public static final String _XL="_xl";
    
    public static final String Q ="Q";
    
    public static final String V ="V";
    /**人员死亡率所采用的Thomas指数的倒数【量纲：℃】*/
    public static final String BT= "BT";
    
    public static final String P0= "P0";
    
    public static final String T= "T";
    
    public static final String W= "W";
    
    public static final String STEP= "STEP";
    
    public static final String P1= "P1";
    
    public static final String P3= "P3";
    
    /**常数 1*/
    public static final String _MX= "_mx";
    
    public Model newModel(Properties pro) throws NoSupportModel, NoEnoughParameter {
        String modelname="poolfire";
        // Prints a start message to standard output on every call.
        System.out.println("启动poolfire"+modelname);
        
        // A missing key surfaces here as NoEnoughParameter, because the POOLFIREModel constructor
        // parses the input.
        return new POOLFIREModel(pro);
    }

}
