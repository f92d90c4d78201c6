/*
 * Estimates pool fire consequences. setProperties parses twelve numeric inputs into fields.
 * getResult derives the pool diameter, flame length and surface emission, then searches outward
 * for the distances where the radiation from ql falls below several thresholds. ql reads the
 * fields d, r0, l and qw, which getResult assigns first. Those radii feed ring-area casualty
 * counts, a loss figure, a severity label and a danger level, all written as text into Properties
 * wrapped in a POOLFIREResult.
 */
package com.ay.model.poolfire;

import com.ay.model.Model;
import com.ay.model.NoEnoughParameter;
import com.ay.model.Result;
import com.ay.model.secret.Secret;

import java.util.Properties;

public final class POOLFIREModel implements Model {

    /**喷出面积*/
    private double mj;
    
    /**烟气中有效火焰高度在火焰高度中的比例系数*/
    private double xl=1.0;
    
    /**燃烧热*/
    private double hc;
    
    /**质量燃烧速率*/
    private double mf;
    
    /**人员死亡率所采用的Thomas指数的倒数【量纲：℃】*/
    private double bt;
    
    /**环境温度*/
    private double t0;
    
    /**泄露量*/
    private double m;
    
    /**步长*/
    private double step;
    
    /**人员密度，用于计算死亡、重伤、轻伤人数*/
    private double p1;
    
    /**与财产损失半径的面积相乘得到财产损失s1*/
    private double p2;
    
    /**常数 1*/
    private double mx;
    
    /**火焰的长度*/
    double l;
    
    /**液池直径*/
    double d;
    
    /**环境空气密度*/
    private double p0;
    
    /**当量半径*/
    double r0;
    
    /**发射率*/
    double qw;
    
    /**
     * Returns 0 whenever mx is not exactly 1. Otherwise q0 is taken from the unshifted x, and x is
     * then moved out by r0 for the geometric terms. Two of those terms are combined as the square
     * root of the sum of their squares and scaled by qw and q0.
     */
    private double ql(double x)
    {
        double result=0.0;
        if(mx==1)
        {
          final double q0 = 1 - 0.058 * ln(x);
          // Since r0 = d/2, the shifted 2x/d equals 1 + 2x/d for the original x, so it stays above
          // 1 for any positive x, and the (2x/d − 1) terms under the square roots stay positive.
          x = x + r0;
          final double qa = (pow((l / d),2) + pow((2 * x) / d, 2) + 1) / (4 * x / d);
          final double qb = (1 + pow((2 * x) / d,2)) / (4 * x / d);
          final double qj = qa / pow(pow(qa,2) - 1,0.5) * atan(pow(((qa + 1) * ((2 * x) / d - 1)) / ((((qa) - 1) * ((2 * x) / d + 1))),0.5));
          final double qk = atan(pow(((2 * x) / d - 1) / ((2 * x) / d + 1),0.5));
          final double qaa = (qb -1 / (2 * x / d)) *  atan(pow((qb + 1) * ((2 * x) / d - 1) / ((qb - 1) * ((2 * x) / d + 1)),0.5)) / pow(pow(qb,2) - 1,0.5);
          final double qbb = (qa -1 / (2 * x / d)) *  atan(  pow((qa + 1) * ((2 * x) / d - 1) / ((qa - 1) * ((2 * x) / d + 1)),0.5) )/ pow( pow(qa,2) - 1,0.5);
          double hjx = (qaa - qbb) / 3.1415;
          double czx = atan(  (l / d) / pow(pow(((2 * x) / d),2) - 1,0.5) +  (l / d) * (qj - qk) / (2 * x / d)  )/ 3.1415;
          double qdx = pow( pow(czx,2) + pow(hjx,2),0.5);
          result = qw * qdx * q0;
          return result;
       }
        return result;
    }

    public POOLFIREModel(Properties pro) throws NoEnoughParameter {

        setProperties(pro);

    }
    
    /**
     * Leaves every field at zero except xl, which keeps 1.0.
     */
    public POOLFIREModel(){
        
    }
    
    private double pow(double x,double y){
        return Math.pow(x,y);
    }
    
    private double atan(double x){
        return Math.atan(x);
    }
    
    private double ln(double x){
        return Math.log(x);
    }
    
    private double ceil(double x){
        return Math.ceil(x);
    }
    
    /**
     * 计算池火灾的各个半径、伤亡人数和财产损失
     *
     * @return
     */
    public Result getResult() {

        new Secret();

        double qj;
        /**液池直径*/
        d = pow(1.27327 * mj, 0.5);

        r0 = d / 2;

        /**总热释放速率*/
        double qf = 0.785 * pow(d, 2) * xl * hc * mf;
        // 0.785×d² gives back about mj, so qf is roughly mj×xl×hc×mf. px selects the flame-length
        // formula: at or above 1e-05 the first form is used, otherwise the one based on mf and
        // √(9.8d).
        double px = 1.027 * t0 / (pow(p0, 2) * 2.919518E11) * pow(qf, 2) / pow(d, 5);
        /**火焰的长度*/
        if (px >= 1e-05) {
            l = d * (15.6 * pow(px, 0.2) - 1.02);
        } else {
            l = d * 42 * pow(mf / (p0 * pow(9.8 * d, 0.5)), 0.61);
        }
        /**总发射率*/
        qw = qf * 0.15 / (3.1415 * pow(d, 2) / 4 + 3.1415 * d * l);
        
        // qw spreads 15% of qf over the flame's top disc plus a side surface of height l. sj is
        // the leak mass over the burning rate times the pool area, and is reported as the fire
        // duration.
        double sj = m / (mf * 3.1415926 * pow(r0, 2));
        // The three thresholds shrink with their constants, so pr1 > pr2 > pr3 for any positive
        // bt.
        double pr1 = pow(1.459207168519E07 / bt, 0.75);
        double pr2 = pow(8.4607575335E06 / bt, 0.75);
        double pr3 = pow(2825483.3585 / bt, 0.75);
        double pr4 = 0.0;
        double hf;

        // A longer fire lowers this threshold toward 25400: sj = 1 gives 31770.
        qj = 6370 * pow(sj, -0.8) + 25400;
        /**求r1,r2,r3,r4*/
        double r4;
        double r3;
        double r2;
        double r1;
        double r = 0.0;
        double x = 0.0;
        x = 0.1;
        hf = ql(x);
        // Each search starts at x = 0.1 and steps once before testing, and stops at the first x
        // where ql falls below the threshold divided by 1000. The radius then adds r0 back. When
        // mx is not 1, ql is 0, so the loop stops after one step: step = 0.5 and r0 = 5.64 give
        // 6.24.
        do {
            x = x + step;
            hf = ql(x);
        } while (hf>= qj / 1000);

        r = x + r0;
        r4 = r;
        // Every later search restarts from 0.1, so no radius depends on another.
        x = 0.1;
        hf = ql(x);
        do {
            x = x + step;
            hf = ql(x);
        } while (hf >= pr1 / 1000);

        r = x + r0;
        r1 = r;

        x = 0.1;
        hf = ql(x);
        do {
            x = x + step;
            hf = ql(x);
        } while (hf >= pr2 / 1000);

        r = x + r0;
        r2 = r;
        x = 0.1;
        hf = ql(x);
        do {
            x = x + step;
            hf = ql(x);
        } while (hf >= pr3 / 1000);

        r = x + r0;
        r3 = r;
        x = 0.1;
        hf = ql(x);
        // This threshold is a fixed 1.6, not divided by 1000, and its radius becomes pr4.
        do {
            x = x + step;
            hf = ql(x);
        } while (hf >= 1.6);

        r = x + r0;
        pr4 = r;

        // n1 counts the ring between r1 and the pool edge d/2, not the full circle. n2 and n3 use
        // the rings between successive radii, each rounded up, with p1 as the density per area.
        double n1 = ceil(3.1415 * (pow(r1, 2) - pow(d / 2, 2)) * p1);
        double n2 = ceil(3.1415 * (pow(r2, 2) - pow(r1, 2)) * p1);
        double n3 = ceil(3.1415 * (pow(r3, 2) - pow(r2, 2)) * p1);
        double s1 = 3.1415 * pow(r4,2) * p2;
        // As in the CPE model, this is (105×n3)/300 added to the other two terms.
        double s2 = 20 * n1 + 10 * n2 + 105 * n3 / 300;
        double s = s1 + s2;
        
        /**死亡类型, 检查当前死亡，重伤，轻伤比例*/
        String dccilenvl = "";
        // The override order matches the CPE model, but the result is a text label instead of a
        // numeric code.
        if (n1 == 0 && n2 == 0 && n3 == 0) {
            dccilenvl = "经济损失事故";
        }
        if (n1 <= 1 && n1 >= 0 && n2 > 0 && n3 > 0) {
            dccilenvl = "伤亡事故";
        }
        if (n1 > 1 && n1 <= 2) {
            dccilenvl = "重大伤亡事故";
        }
        if (n1 >= 3) {
            dccilenvl = "特大伤亡事故";
        }
        /**计算影响区域*/
        String dangerlevel = "";
        if(r1 >= 200) {
            dangerlevel = "1";
        }
        if(r1 < 200 && r1 >= 100) {
            dangerlevel = "2";
        }
        if(r1 < 100 && r1 >= 50) {
            dangerlevel = "3";
        }
        if(r1 < 50) {
            dangerlevel = "4";
        }

        Properties pro = new Properties();
        pro.setProperty("modelType", "POOLFIRE");
        pro.setProperty("r1", r1 + "");
        pro.setProperty("r2", r2 + "");
        pro.setProperty("r3", r3 + "");
        pro.setProperty("财产损失半径", r4 + "");
        // The "r4" key carries pr4, while r4 is stored under the property-loss radius key.
        pro.setProperty("r4", pr4 + "");
        pro.setProperty("n1", n1 + "");
        pro.setProperty("n2", n2 + "");
        pro.setProperty("n3", n3 + "");
        pro.setProperty("s1", s1 + "");
        pro.setProperty("s2", s2 + "");
        pro.setProperty("总财产损失", s + "");
        pro.setProperty("火灾持续时间", sj + "");
        pro.setProperty("死亡热通量", pr1 + "");
        pro.setProperty("重伤热通量", pr2 + "");
        pro.setProperty("轻伤热通量", pr3 + "");
        pro.setProperty("引燃木材热通量", qj + "");
        pro.setProperty("dccilenvl", dccilenvl + "");
        pro.setProperty("dangerlevel", dangerlevel + "");

        return new POOLFIREResult(pro);
    }

    //设置参数
    public void setProperties(final Properties pro) throws NoEnoughParameter {
        // Prints the whole input to standard output before parsing.
        System.out.println(pro);
        
        try {
            // Some keys differ from the fields they fill: hc comes from Q, mf from V, m from W and
            // p2 from P3. A missing key partway through leaves the earlier fields already updated.
            this.mj = Double.parseDouble(pro.getProperty(POOLFIREModelFactory.MJ));
            // This overwrites xl's default of 1.0, so a missing _xl still raises
            // NoEnoughParameter.
            this.xl = Double.parseDouble(pro.getProperty(POOLFIREModelFactory._XL));
            this.hc = Double.parseDouble(pro.getProperty(POOLFIREModelFactory.Q));
            this.mf = Double.parseDouble(pro.getProperty(POOLFIREModelFactory.V));        
            this.bt = Double.parseDouble(pro.getProperty(POOLFIREModelFactory.BT));         
            this.p0 = Double.parseDouble(pro.getProperty(POOLFIREModelFactory.P0));         
            this.t0 = Double.parseDouble(pro.getProperty(POOLFIREModelFactory.T));         
            this.m = Double.parseDouble(pro.getProperty(POOLFIREModelFactory.W));         
            this.step = Double.parseDouble(pro.getProperty(POOLFIREModelFactory.STEP));         
            this.p1 = Double.parseDouble(pro.getProperty(POOLFIREModelFactory.P1));         
            this.p2 = Double.parseDouble(pro.getProperty(POOLFIREModelFactory.P3));         
            this.mx = Double.parseDouble(pro.getProperty(POOLFIREModelFactory._MX));         
        } catch (NullPointerException e) {
            throw new NoEnoughParameter();
        }
        return;
    }

}
