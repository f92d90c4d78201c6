/*
 * Estimates hazard radii around a fire, counts people within rings, totals a loss figure, and
 * assigns accident and danger levels. setProperties reads seven inputs. getResult runs five
 * outward searches with sfire, each starting at 0.1 and growing by step until the heat flux falls
 * below a threshold, then derives counts and losses from the radii. All the work is in getResult,
 * which needs setProperties first.
 */
package com.ay.model.soildfire;

import com.ay.model.Model;
import com.ay.model.NoEnoughParameter;
import com.ay.model.Result;
import com.ay.model.secret.Secret;

import java.util.Properties;

public final class SOILDFIREModel implements Model {
    private double mc;
    private double hc;
    private double m;
    private double bt;
    private double step;
    private double p1;
    private double p2;

    /**
     * 求次方函数
     * @param a 底数
     * @param a0 指数
     * @return 结果
     */
    private double pow(double a, double a0) {
        return Math.pow(a, a0);
    }

    /**
     * 求上限
     * @param a 参数
     * @return 结果
     */
    private double ceil(double a) {
        return Math.ceil(a);
    }

    /**
     * 火焰中间点的热流量
     * @param x 距离
     * @return 热流量
     */
    private double sfire(double x) {
        // Flux falls as 1/x^2; mc=1 and hc=12650 (Q=12.65) give 0.25*12650/12.65=250 at x=1.
        double fs = (1.0 / 4.0) * (mc) * (hc) / (12.65D * pow(x, 2.0));
        return fs;
    }

    /**
     * 带参数的构造函数
     * @param pro 参数结构
     * @throws NoEnoughParameter 参数数量不足
     */
    public SOILDFIREModel(Properties pro) throws NoEnoughParameter {
        setProperties(pro);
    }

    /**
     * 无参数的构造函数
     */
    public SOILDFIREModel() {
    }

    /**
     * 获取结果
     * @return Result 结果数据
     */
    public Result getResult() {
    	new Secret();
        double r1, r2, r3, r4, s, lh, r5;
        double n1, n2, n3, s1, s2;
        lh = this.m / this.mc;
        // Thresholds are (constant/bt)^0.75, so a larger bt lowers them and widens the radii; the
        // first constant is the largest, so r1 normally comes out smallest.
        r1 = this.pow(1.459207168519E07 / this.bt, 0.75);
        r2 = this.pow(8.4607575335E06 / this.bt, 0.75);
        r3 = this.pow(2.8254833585E06 / this.bt, 0.75);
        // The property threshold grows as lh=m/mc shrinks, through the lh^-0.8 term.
        r4 = 6370.0D * this.pow(lh, -0.8D) + 2.54E4;
        // Each search resets x and steps before testing, so the smallest radius is 0.1+step, and
        // step must be positive for x to grow.
        double x = 0.1D;
        double q = sfire(x);
        do {
            x += this.step;
            q = sfire(x);
        } while (q >= r1);
        // r1 to r4 are reused, first holding thresholds and then the radii found.
        r1 = x;
        x = 0.1D;
        q = sfire(x);
        do {
            x += this.step;
            q = sfire(x);
        } while (q >= r2);
        r2 = x;
        x = 0.1D;
        q = sfire(x);
        do {
            x += this.step;
            q = sfire(x);
        } while (q >= r3);
        r3 = x;
        x = 0.1D;
        q = sfire(x);
        do {
            x += this.step;
            q = sfire(x);
        } while (q >= r4);
        r4 = x;
        x = 0.1D;
        q = sfire(x);
        do {
            x += this.step;
            q = sfire(x);
        } while (q >= 1600);
        r5 = x;
        // Counts are ceilings of density p1 times circle or ring area; r1=10 and p1=0.01 give
        // ceil(3.1415)=4.
        n1 = ceil(3.1415D * pow(r1, 2) * this.p1);
        n2 = ceil(3.1415D * (pow(r2, 2) - pow(r1, 2)) * this.p1);
        n3 = ceil(3.1415D * (pow(r3, 2) - pow(r2, 2)) * this.p1);
        s1 = 3.1415D * pow(r4, 2) * this.p2;
        // By precedence only 105*n3 is divided by 300; n1=1, n2=2 and n3=3 give 20+20+1.05=41.05.
        s2 = 20 * n1 + 10 * n2 + 105 * n3 / 300.0D;
        s = s1+s2;
        // 判别事故等级
        String accidentRate = "";
        if (n1 == 0 && n2 == 0 && n3 == 0)
            accidentRate = "经济损失事故";
        if (n1 <= 1 && n1 >= 0 && n2 > 0 && n3 > 0)
            accidentRate = "伤亡事故";
        if (n1 > 1 && n1 <= 2)
            accidentRate = "重大伤亡事故";
        if (n1 >= 3)
            accidentRate = "特大伤亡事故";
        // 判别危险等级：
        String wxyRate = "";
        // Same four bands on r1 as the SEAKS model.
        if (r1 >= 200)
            wxyRate = "1";
        if (r1 < 200 && r1 >= 100)
            wxyRate = "2";
        if (r1 < 100 && r1 >= 50)
            wxyRate = "3";
        if (r1 < 50)
            wxyRate = "4";
			   Properties pro=new Properties();
                 pro.setProperty("r1", r1+"");
                 pro.setProperty("r2", ""+r2);
                 pro.setProperty("r3", ""+r3);
                 pro.setProperty("财产损失半径", ""+r4);
                 pro.setProperty("r4", ""+r5);
                 pro.setProperty("modelType","SOILDFIRLE");
                 pro.setProperty("n1", ""+n1);
                 pro.setProperty("n2", ""+n2);
                 pro.setProperty("n3", ""+n3);
                 pro.setProperty("s1", ""+s1);
                 pro.setProperty("s2", ""+s2);
                 pro.setProperty("总财产损失", ""+s);
                 pro.setProperty("dccilenvl",""+accidentRate);
                 pro.setProperty("dangerlevel", ""+wxyRate);
                 
                 return new SOILDFIREResult(pro);
    }

    /**
     * 设置模型计算的参数
     * @param pro 参数数据结构
     */
    public void setProperties(Properties pro) throws NoEnoughParameter{
  	
    	System.out.println(pro);
        try {
            this.mc = Double.parseDouble(pro.getProperty("V"));
            // Q is multiplied by 1000 before use as hc in sfire.
            this.hc = Double.parseDouble(pro.getProperty("Q")) * 1000;
            this.m = Double.parseDouble(pro.getProperty("W"));
            this.bt = Double.parseDouble(pro.getProperty("BT"));
            this.step = Double.parseDouble(pro.getProperty("STEP"));
            this.p1 = Double.parseDouble(pro.getProperty("P1"));
            // p2, used for the property loss s1, comes from the key "P3".
            this.p2 = Double.parseDouble(pro.getProperty("P3"));
        } catch (NullPointerException e) {
            throw new NoEnoughParameter();
        }
      
    }
}
