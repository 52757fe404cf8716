/*
 * Maps two accelerometer components to one of four rotation angles in degrees.
 */
package com.cjt2325.cameralibrary.util;

public class OrientationUtils {

    /**
     * 获取建议的朝向角度
     * @param y 加速度传感器的一个分量，与4比较
     * @param x 加速度传感器的另一个分量，与7比较
     * @return 0、90、180 或 270
     */
    public static int getOrientationDegrees(float y, float x){
        int degrees = 0;
        // The larger magnitude decides the axis, and ties go to x. Example: y=5, x=2 picks y and
        // returns 270; y=3, x=1 picks y but stays within ±4, so the default 0 is returned.
        if (Math.abs(y)>Math.abs(x)){
            if (y>4){
                degrees = 270;
            }else if (y<-4){
                degrees = 90;
            }
        }else {
            // Example: x=-8, y=1 returns 180, while x readings within ±7 fall back to 0.
            if (x>7){
                degrees = 0;
            }else if (x<-7){
                degrees = 180;
            }
        }
        return degrees;
    }


}
