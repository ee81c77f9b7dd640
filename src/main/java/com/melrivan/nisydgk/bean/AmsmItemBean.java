/*
 * Checklist item that stores its result as a Long code and converts that code for display: to a
 * segment index, to a text label and to an int value from a fixed set. A static method maps a
 * segment index back to a code. The code constants below are the only values the switches
 * recognise; anything else falls to each switch's default.
 */
package com.melrivan.nisydgk.bean;

public class AmsmItemBean {
    private Long amssId; // 主键
    private Long amssAmsmId;// 所属主表的Id
    private Long amssNum; // 所属条目序号
    private String amssItemId;// 所属条目id
    private String amssItemName;// 条目名称
    private Long amssItemResult;// 条目结果
    public static final int AMSM_RESULT_YES = 1;
    public static final int AMSM_RESULT_NO = 0;
    public static final int AMSM_RESULT_DJGL = 3;
    public static final int AMSM_RESULT_CPGL = 4;
    public  static final String AMSMID_GELI="menu-14";//个例id
    //---------------------------------------------------------------------------------------------------
    public boolean isGeLiAmssId() {
        // Precondition: amssItemId must be non-null, since equals is called on it; true only for
        // an exact, case-sensitive match with AMSMID_GELI.
        return amssItemId.equals(AMSMID_GELI);
    }

    public Long getAmssId() {
        return amssId;
    }

    public void setAmssId(Long amssId) {
        this.amssId = amssId;
    }

    public Long getAmssAmsmId() {
        return amssAmsmId;
    }

    public void setAmssAmsmId(Long amssAmsmId) {
        this.amssAmsmId = amssAmsmId;
    }

    public Long getAmssNum() {
        return amssNum;
    }

    public void setAmssNum(Long amssNum) {
        this.amssNum = amssNum;
    }

    public String getAmssItemId() {
        return amssItemId;
    }

    public void setAmssItemId(String amssItemId) {
        this.amssItemId = amssItemId;
    }

    public String getAmssItemName() {
        return amssItemName;
    }

    public void setAmssItemName(String amssItemName) {
        this.amssItemName = amssItemName;
    }

    public Long getAmssItemResult() {
        return amssItemResult;
    }

    public void setAmssItemResult(Long amssItemResult) {
        this.amssItemResult = amssItemResult;
    }

    public final int getSegIndexByItemResult() {
        // Requires amssItemResult to be set, as unboxing null throws NullPointerException. YES (1)
        // and CPGL (4) both give index 1, DJGL (3) gives 0, and NO (0) or any unknown code gives
        // 2.
        switch (amssItemResult.intValue()) {
            case AMSM_RESULT_YES:
            case AMSM_RESULT_CPGL:
                return 1;
            case AMSM_RESULT_DJGL:
                return 0;
            default:
                return 2;
        }
    }

    /**
     * Only a partial inverse: index 1 gives CPGL, never YES, so a YES result read through
     * getSegIndexByItemResult and written back becomes 4. Index 0 gives DJGL, and 2 or any other
     * index gives NO.
     */
    public static final Long getItemResultBySegIndex(int segIndex) {
        switch (segIndex) {
            case 1:
                return (long) AMSM_RESULT_CPGL;
            case 0:
                return (long) AMSM_RESULT_DJGL;
            case 2:
            default:
                return (long) AMSM_RESULT_NO;
        }
    }

    public final String getItemResultText() {
        String result;
        // Unknown codes give an empty string rather than null, so the result can be shown
        // directly.
        switch (amssItemResult.intValue()) {
            case AMSM_RESULT_YES:
                result = "是";
                break;
            case AMSM_RESULT_NO:
                result = "否";
                break;
            case AMSM_RESULT_DJGL:
                result = "单间";
                break;
            case AMSM_RESULT_CPGL:
                result = "床旁";
                break;
            default:
                result = "";
        }
        return result;
    }

    public final int getItemResultColor() {
        int color;
        // Three outcomes: YES gets one value, NO, DJGL and CPGL share a second, and any other code
        // gets a third; like the other switches it needs a non-null amssItemResult.
        switch (amssItemResult.intValue()) {
            case AMSM_RESULT_YES:
                color = 5557602;
                break;
            case AMSM_RESULT_NO:
            case AMSM_RESULT_DJGL:
            case AMSM_RESULT_CPGL:
                color = 16604025;
                break;
            default:
                color = 16750594;
        }
        return color;
    }
}
