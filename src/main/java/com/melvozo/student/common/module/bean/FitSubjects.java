/*
 * Holds majors that fit a request, together with a goods code and a purchase flag, with no logic
 * of its own. majorList holds Subject entries, and the field comment shows a sample of their
 * fields.
 */
package com.melvozo.student.common.module.bean;

import java.util.List;

/**
 * 相关专业相关信息
 */
public class FitSubjects {
    /**
     * goods_code : yes
     * isBuy : 0
     * majorList : [{"englishSubject":1,"group":"","id":8366,"mathSubject":0,"operate":"to","operateTime":1470631829000,"physicalSubject":0,"politicalSubject":0,"proClass":"管理学,法学,经济学","professName":"法律文秘"},{"englishSubject":1,"group":"","id":8367,"mathSubject":0,"operate":"to","operateTime":1470631829000,"physicalSubject":0,"politicalSubject":0,"proClass":"管理学,文学","professName":"秘书学"},{"englishSubject":1,"id":6932,"operateTime":1455879386000,"proClass":"管理学,文学,经济学","professName":"马列主义文献教育"},{"englishSubject":0,"group":"","id":8098,"mathSubject":1,"operate":"null","operateTime":1460358226000,"proClass":"边疆管理,安全保卫,法律实务","professName":"警犬技术"}]
     */

    private String goods_code;
    /**
     * An int flag that the sample shows as 0. The class gives no meaning to any value and checks
     * none.
     */
    private int isBuy;
    /**
     * englishSubject : 1
     * group :
     * id : 8366
     * mathSubject : 0
     * operate : to
     * operateTime : 1470631829000
     * physicalSubject : 0
     * politicalSubject : 0
     * proClass : 管理学,法学,经济学
     * professName : 法律文秘
     */

    private List<Subject> majorList;

    public String getGoods_code() {
        return goods_code;
    }

    public void setGoods_code(String goods_code) {
        this.goods_code = goods_code;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up here. It stays
     * null until setMajorList runs.
     */
    public List<Subject> getMajorList() {
        return majorList;
    }

    public void setMajorList(List<Subject> majorList) {
        this.majorList = majorList;
    }
}
