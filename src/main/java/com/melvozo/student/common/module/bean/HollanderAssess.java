/*
 * Holds the outcome of a personality assessment as plain data: a description, a HollanderResult
 * with per-dimension data shaped like the sample in the field comment, and an int of points added.
 * Nothing is computed here, and unset objects read null.
 */
package com.melvozo.student.common.module.bean;

public class HollanderAssess {


    /**
     * addIntegral : 0
     * description : 本次测评只能测性格，不能测绝对的能力与兴趣，您只能调整弱势维度，强化优势维度，不可过分依赖报告的结论，请务必结合生涯教育专家的专业解读，不可机械式对号入座，才能全面的分析自己，向成功的生涯发起冲击。
     * result : {"dimension":[{"item":"R维度","type":1},{"item":"I维度","type":1},{"item":"A维度","type":4},{"item":"S维度","type":3},{"item":"E维度","type":2},{"item":"C维度","type":2}],"result":{"A维度":6,"C维度":12,"E维度":13,"I维度":16,"R维度":15,"S维度":8}}
     */

    private String description;
    /**
     * dimension : [{"item":"R维度","type":1},{"item":"I维度","type":1},{"item":"A维度","type":4},{"item":"S维度","type":3},{"item":"E维度","type":2},{"item":"C维度","type":2}]
     * result : {"A维度":6,"C维度":12,"E维度":13,"I维度":16,"R维度":15,"S维度":8}
     */

    private HollanderResult result;
    /**
     * Has no field comment of its own but appears in the sample above. As an int it reads 0 until
     * setAddIntegral runs.
     */
    private int addIntegral;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public HollanderResult getResult() {
        return result;
    }

    public void setResult(HollanderResult result) {
        this.result = result;
    }

    public int getAddIntegral() {
        return addIntegral;
    }

    public void setAddIntegral(int addIntegral) {
        this.addIntegral = addIntegral;
    }
}
