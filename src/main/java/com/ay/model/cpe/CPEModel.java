/*
 * Estimates the consequences of a container's physical explosion. setProperties parses seven
 * numeric inputs from a Properties object into fields, and getResult turns them into hazard radii,
 * casualty counts, a loss figure and two level codes. getResult takes the 1% death radius and two
 * damage radii directly from the energy term W×Q. It then finds three more radii by stepping
 * outward from the equivalent radius until the overpressure from cy drops below 44, 17 and 10 kPa.
 * Fields are filled only by setProperties, so it must run before getResult.
 */
package com.ay.model.cpe;

import com.ay.model.Model;
import com.ay.model.NoEnoughParameter;
import com.ay.model.Result;
import com.ay.model.secret.Secret;

import java.util.Properties;

public final class CPEModel implements Model {

    /**
     * W=爆炸密闭容器的总重量
     *
     */
    private double weight;

    /**
     * Q，与W相乘得到爆炸能量，读入时除以1000
     *
     */
    private double flowRate;

    /**
     * F=分馏比,表示爆炸反应喷出的气态物质与液态物质量的比例
     *
     */
    private double fraction;

    /**
     * P1，与面积相乘计算死亡、重伤、轻伤人数
     *
     */
    private double pressure1;

    /**
     * P2，与面积相乘计算死亡、重伤、轻伤人数
     *
     */
    private double pressure2;

    /**
     * P3，与财产损失半径的面积相乘得到财产损失s1
     *
     */
    private double pressure3;

    /**
     * P0=环境压力【pa】
     *
     */
    private double ambientPressure;

    /**
     * 自定义函数
     *
     * @param x 底数
     * @param y 指数
     * @return double
     */
    private double pow(final double x, final double y) {
        return Math.pow(x, y);
    }

    /**
     * 向上取整
     * @param x 对象
     * @return double
     */
    private double ceil(final double x) {
        return Math.ceil(x);
    }

    /**
     * 计算距离 r 处冲击波的超压【pa】
     */
    private double cy(double r) {
        double yy;
        final double imax = 5.0;

        // z is the distance scaled by the cube root of W×Q×10⁶ over ambient pressure P0, so a
        // larger energy or a lower P0 shrinks z and raises the overpressure.
        double z = r / pow(this.weight * this.flowRate * pow(10.0, 6.0) / this.ambientPressure, 0.3333);
        yy = (1 + (0.1567 * pow(z, -3.0))) * 100000;
        // The first formula is kept only when it exceeds imax×10⁵ = 500,000 Pa; otherwise the
        // polynomial replaces it. For z = 0.3, (1 + 0.1567×37.04)×10⁵ ≈ 680,000 Pa is kept. For z
        // = 1, 115,670 Pa is under the cap, so the result becomes (0.137 + 0.119 + 0.269 −
        // 0.019)×10⁵ = 50,600 Pa.
        if (yy <= pow(10.0, 5.0) * imax) {
            yy = (0.137 * pow(z, -3.0) + 0.119 * pow(z, -2.0) + 0.269 * pow(z, -1.0) - 0.019) * 100000;
        }
        return yy;
    }


    /**
     * 得到蒸发云的各个半径和死亡人数
     *
     * @return
     */
    public Result getResult() {

        new Secret();
        /**计算火球的1%死亡半径r1*/
        final double p = this.weight * this.flowRate / 4.52;
        // Because flowRate is already divided by 1000 on input, W = 1 and Q = 4,520,000 give
        // flowRate 4520, p = 1000 and r1 = 13.6 × 1^0.37 = 13.6.
        double r1 = 13.6 * pow(p / 1000.0, 0.37);
        /**gyb函数计算财产损失【10KPa】*/
        double r4 = 9.6 * pow(p, 0.3333) / pow((1.0 + pow(3175.0 / p, 2.0)), 1 / 6.0);
        /**gyb函数计算建筑园破坏半径【3.5KPa】*/
        double r5 = 13.2 * pow(p, 0.3333) / pow((1.0 + pow(3175.0 / p, 2.0)), 1 / 6.0);
        /**计算火焰当量半径*/
        double rg = 3.76 * pow(p, 0.325) / 2.0;
        // rh is only reported as the explosion energy; cy computes the same W×Q product on its
        // own.
        double rh = this.weight * this.flowRate;

        /**容器内部能量容器破裂时物理爆炸的冲击波的超压半径，即死亡半径*/
        double r = rg;
        // Writes the starting radius to standard output on every call.
        System.out.println(r);
        double y = cy(r );
        // The do-while steps 0.1 before its first test, so the radius is always at least rg + 0.1.
        // It stops at the first step where the overpressure falls below 44 kPa.
        do {
            r += 0.1;
            y = cy(r );
        }
        while ((y / 1000) >= 44);
        double r2 = r;
        /**计算重伤半径*/
        r = rg;
        y = cy(r );
        do {
            r += 0.1;
            y = cy(r );
        }
        while ((y / 1000) >= 17);
        double r3 = r;
        /**计算轻伤半径*/
        r = rg;
        y = cy(r);
        do {
            r += 0.1;
            y = cy(r );
        }
        while ((y / 1000) >= 10);
        double r6 = r;
        
        /**
         * 计算死亡，重伤，轻伤的人数  ceil向上取整 
         * n1 = π * F * P1 * r1²+π * (1 - F) * P2 * r1²+0.12566 * F * P1 * (r5² - r1²);
         * n2 = π * F * 0.96 * P1 *(r2² - r1²) + π * (1 - F) * P2 *(r2² - r1²) + 0.12566 * F *P1 *(r5² - r2²);
         * n3 = π * F * 0.92 * P1 *(r3² - r2²) + π * (1 - F) * P2 *(r3²-r2²) + 0.25132 * F *P1 *(r5² - r3²);
         */
        double n1 = ceil(3.1415 * fraction * pressure1 * pow(r1, 2.0) + 3.1415 * (1 - fraction) * pressure2 * pow(r1,
                2.0) + 0.12566000000000002 * fraction * pressure1 * (pow(r5, 2.0) - pow(r1, 2.0)));
        double n2 = ceil(3.1415 * fraction * 0.96 * pressure1 * (pow(r2, 2.0) - pow(r1, 2.0)) + 3.1415 * (1 -
                fraction) * pressure2 * (pow(r2, 2.0) - pow(r1, 2.0)) + 0.12566000000000002 * fraction * pressure1 * (pow(r5, 2.0)
                - pow(r2, 2.0)));
        double n3 = ceil((3.1415 * (pow(r3, 2.0) - pow(r2, 2.0)) * fraction * 0.92 * pressure1 + 3.1415 * (pow(r3,
                2.0) - pow(r2, 2.0)) * (1 - fraction) * pressure2 + 0.25132000000000004 * fraction * pressure1 * (pow(r5, 2.0) -
                pow(r3, 2.0))));
        double s1 = 3.1415 * pow(r4, 2.0) * pressure3;
        // Java evaluates 105 * n3 / 300 left to right as (105×n3)/300, so n3 = 6 adds 2.1 to the
        // 20-per-death and 10-per-serious-injury terms.
        double s2 = 20 * n1 + 10 * n2 + 105 * n3 / 300;
        double s = s1 + s2;
        /**死亡类型, 检查当前死亡，重伤，轻伤比例*/
        String dccilenvl = "";
        // These checks run in order, and a later match overwrites an earlier one. n1 comes from
        // ceil, so n1 = 2 gives "2" and n1 = 3 gives "1". A case such as n1 = 1 with n2 = 0
        // matches no branch and leaves the code empty.
        if (n1 == 0 && n2 == 0 && n3 == 0) {
            dccilenvl = "4";
        }
        if (n1 <= 1 && n1 >= 0 && n2 > 0 && n3 > 0) {
            dccilenvl = "3";
        }
        if (n1 > 1 && n1 <= 2) {
            dccilenvl = "2";
        }
        if (n1 >= 3) {
            dccilenvl = "1";
        }

        /**计算影响区域*/
        String dangerlevel = "";
        // The level depends on r1 alone: r1 = 13.6 is under 50 and gives "4", and r1 = 150 gives
        // "2". A NaN r1 matches no branch and leaves an empty string.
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
        pro.setProperty("modelType", "CPE");
        pro.setProperty("r1", r1 + "");
        pro.setProperty("r2", r2 + "");
        pro.setProperty("r3", r3 + "");
        pro.setProperty("财产损失半径", r4 + "");
        pro.setProperty("建筑破坏半径", r5 + "");
        // The "r4" key carries the light-injury radius r6, while r4 itself is stored under the
        // property-loss radius key.
        pro.setProperty("r4", r6 + "");
        pro.setProperty("n1", n1 + "");
        pro.setProperty("n2", n2 + "");
        pro.setProperty("n3", n3 + "");
        pro.setProperty("总财产损失", s + "");
        pro.setProperty("s1", s1 + "");
        pro.setProperty("s2", s2 + "");
        pro.setProperty("火球当量半径", rg + "");
        pro.setProperty("爆炸能量", rh + "");
        pro.setProperty("dccilenvl", dccilenvl + "");
        pro.setProperty("dangerlevel", dangerlevel + "");

        return new CPEResult(pro);
    }

    //设置参数
    public void setProperties(final Properties pro) throws NoEnoughParameter {
        // Prints the whole input to standard output before parsing.
        System.out.println(pro);

        // A missing key throws NoEnoughParameter; malformed text throws NumberFormatException.
        try {
            // Fields are assigned one at a time, so if a later key is missing, the earlier fields
            // have already changed when NoEnoughParameter is thrown.
            this.weight = Double.parseDouble(pro.getProperty(CPEModelFactory.W));
            // Q is stored divided by 1000, so 4,520,000 becomes 4520; getResult and cy both use
            // this scaled value.
            this.flowRate = Double.parseDouble(pro.getProperty(CPEModelFactory.Q)) / 1000;
            this.fraction = Double.parseDouble(pro.getProperty(CPEModelFactory.F));
            this.ambientPressure = Double.parseDouble(pro.getProperty(CPEModelFactory.P0));
            this.pressure1 = Double.parseDouble(pro.getProperty(CPEModelFactory.P1));
            this.pressure2 = Double.parseDouble(pro.getProperty(CPEModelFactory.P2));
            this.pressure3 = Double.parseDouble(pro.getProperty(CPEModelFactory.P3));
        } catch (NullPointerException e) {
            // A null pro also ends up here, because calling getProperty on null raises the same
            // exception.
            throw new NoEnoughParameter();
        }


    }


    public CPEModel(Properties pro) throws NoEnoughParameter {

        // Parsing happens at construction, so a model built this way is ready for getResult.
        setProperties(pro);
    }

    /**
     * Every field stays zero until setProperties is called.
     */
    public CPEModel() {}

}
