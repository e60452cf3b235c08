// Stand-in for the Bodivis scale SDK (cn.com.bodivis.scalelib): the person being weighed, as the
// scale protocols send it (sex 0/1 as each protocol reads it, height in cm, age in years).
package cn.com.bodivis.scalelib.bean;

public class UserBean {
    private int sex;
    private double height;
    private int age;

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }
}
