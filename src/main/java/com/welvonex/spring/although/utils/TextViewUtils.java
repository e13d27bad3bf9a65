/*
 * Turns raw codes, amounts and optional strings from the app's data into display text: prices,
 * order and ticket status labels, button captions and labelled info lines. Every method is static
 * and keeps no state. Price methods pass amounts through MoneyUtils.changeF2Y, and most label
 * lookups are switches that keep a fallback value for unknown codes. Composite helpers such as
 * getBasic and getHospAndBus reuse the single lookups, so changing a label in getHosTypeDesc or
 * getEnterpriseTypeDesc changes their output too.
 */
package com.welvonex.spring.although.utils;

import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.MoneyUtils;
import com.welvonex.spring.although.model.http.mechanism.MechanismListGetContent;

public class TextViewUtils {
    /**
     * Puts the yen sign in front of whatever MoneyUtils.changeF2Y returns for the amount; negative
     * amounts are not checked.
     */
    public static String getPrice(long price) {
        StringBuffer sb = new StringBuffer();
        sb.append("¥").append(MoneyUtils.changeF2Y(price));
        return sb.toString();
    }
    /**
     * 获取步骤提示的文本
     *
     * @param step
     * @return
     */
    public static String getStepText(int step) {
        StringBuffer sb = new StringBuffer();
        // Produces an HTML snippet, so the caller has to render it as HTML for the color to apply;
        // the step number sits inside a colored font tag, followed by " / 3", and the total is
        // fixed at 3 whatever step is passed.
        sb.append("<font color=\"#D7AE77\">")
                .append(step)
                .append("</font> / 3");
        return sb.toString();
    }

    /**
     * Maps a type string to a skip code: item 0, hospital 1, doctor 2, product 3. A null or
     * unknown string also yields 0, the same as item, because skipType starts at 0 and equals is
     * called on the literal, which tolerates null.
     */
    public static int getSkipType(String type) {
        int skipType = 0;
        if ("item".equals(type)) {
            skipType = 0;
        } else if ("hospital".equals(type)) {
            skipType = 1;
        } else if ("doctor".equals(type)) {
            skipType = 2;
        } else if ("product".equals(type)) {
            skipType = 3;
        }
        return skipType;
    }

    public static String getOperateMode(String mode) {

        StringBuffer sb = new StringBuffer();
        sb.append("操作方式：").append(mode);
        return sb.toString();
    }

    public static String getAnaesthesiaMode(String mode) {
        StringBuffer sb = new StringBuffer();
        sb.append("麻醉方式：").append(mode);
        return sb.toString();
    }

    public static String getPriceDesc(long priceMax, long priceMin, boolean isShowPirce, String signUrl) {
        StringBuffer desc = new StringBuffer();

        // Minimum is printed first and maximum second, although the parameters take max first;
        // signUrl follows the maximum directly, with no separator.
        desc.append("参考价格：").append("¥").append(MoneyUtils.changeF2Y(priceMin)).append("-")
                .append(MoneyUtils.changeF2Y(priceMax))
                .append(signUrl);

        return desc.toString();
    }

    public static String getBetweenPrice(long priceMax, long priceMin, String signUrl) {

        StringBuffer desc = new StringBuffer();

        // The average comes from betweenPirce and is followed by the same min-max range; for
        // example, max 300 and min 100 give an average of changeF2Y(200).
        desc.append("平均价格：").append(betweenPirce(priceMax, priceMin)).append("元，")
                .append("价格区间：").append(MoneyUtils.changeF2Y(priceMin))
                .append("-").append(MoneyUtils.changeF2Y(priceMax))
                .append(signUrl);

        return desc.toString();
    }

    /**
     * 捕捉中间价
     *
     * @param priceMax
     * @param priceMin
     * @return
     */
    private static String betweenPirce(long priceMax, long priceMin) {
        // Integer division truncates before formatting: max 201 plus min 100 is 301, which halves
        // to 150 rather than 150.5.
        return MoneyUtils.changeF2Y((priceMax + priceMin) / 2);
    }

    public static String getPriceBetweenDesc(long priceMax, long priceMin) {
        StringBuffer desc = new StringBuffer();
        desc.append("¥").append(MoneyUtils.changeF2Y(priceMin)).append("-").append(MoneyUtils.changeF2Y(priceMax));
        return desc.toString();
    }

    public static String getPriceDesc(long priceMax, long priceMin, String priceUnit) {
        StringBuffer sb = new StringBuffer();
        // Unlike the other range helpers, this adds no currency sign; priceUnit is the suffix, and
        // the dash has a space on each side.
        sb.append(MoneyUtils.changeF2Y(priceMin)).append(" - ").append(MoneyUtils.changeF2Y(priceMax)).append(priceUnit);
        return sb.toString();
    }

    public static float exceptTen(float score) {
        // Float division keeps the fraction, so 45 becomes 4.5.
        return score / 10;
    }

    public static String getDiscount(double discount) {
        StringBuffer str = new StringBuffer();
        // Uses the double's default string form, so 8 prints as 8.0 before the discount suffix.
        str.append(discount).append("折");
        return str.toString();
    }

    /**
     * Maps an order status code to its label. Only status 1 looks at orderType: type 1 shows a
     * group-buy waiting text with residueTuanMan people still needed, and any other type shows the
     * same to-use label as status 2. Codes outside 0 to 10 return an empty string.
     */
    public static String getStatus(int status, int orderType, int residueTuanMan) {
        String tempStatus = "";
        switch (status) {
            case 0:
                tempStatus = "等待付款";
                break;
            case 1:
                if (orderType == 1) {
                    tempStatus = "待分享 差" + residueTuanMan + "人";
                } else {
                    tempStatus = "待使用";
                }
                break;
            case 2:
                tempStatus = "待使用";
                break;
            case 3:
                tempStatus = "已完成";
                break;
            case 4:
                tempStatus = "已退款";
                break;
            case 5:
                tempStatus = "已取消";
                break;
            case 6:
                tempStatus = "退款中";
                break;
            case 7:
                tempStatus = "待评价";
                break;
            case 8:
                tempStatus = "已过期";
                break;
            case 9:
                tempStatus = "返现中";
                break;
            case 10:
                tempStatus = "返现失败";
                break;
            default:
                break;
        }
        return tempStatus;
    }

    /**
     * 获取合作商家的 类型描述
     *
     * @param enterpriseType
     * @return
     */
    public static String getEnterpriseTypeDesc(int enterpriseType) {
        // Unknown codes keep the "other" label set here rather than returning an empty string.
        String tempStatus = "其他";
        switch (enterpriseType) {
            case 0:
                tempStatus = "公立";
                break;
            case 1:
                tempStatus = "私人经营";
                break;
            case 2:
                tempStatus = "群众集体经营";
                break;
            default:
                break;
        }
        return tempStatus;
    }

    public static String getChainSizeDesc(int chainSize) {
        String tempStatus = "其他";
        // Only code 0 has its own label; every other value falls back to "other".
        switch (chainSize) {
            case 0:
                tempStatus = "全国连锁";
                break;
            default:
                break;
        }
        return tempStatus;
    }

    public static String getWorkYears(int workYears) {

        StringBuffer sb = new StringBuffer();
        // Zero years returns an empty string instead of a "0 years" text; negative values are
        // still formatted.
        if (workYears == 0) {
            return "";
        } else {
            sb.append("从业").append(workYears).append("年");
        }

        return sb.toString();
    }

    public static String getCertificateNo(String certificateNo) {
        StringBuffer sb = new StringBuffer();
        // An empty certificate number is replaced by the "none yet" placeholder, so the labelled
        // line is always produced.
        if (EmptyUtils.isEmpty(certificateNo)) {
            certificateNo = "暂无";
        }
        sb.append("执业资格证编号：").append(certificateNo);
        return sb.toString();
    }


    /**
     * 医院类型描述，registerTime 不参与拼接
     *
     * @param enterpriseType
     * @param registerTime
     * @return
     */
    public static String getHospAndBus(int enterpriseType, String registerTime) {

        StringBuffer sb = new StringBuffer();
        sb.append(getHosTypeDesc(enterpriseType));

        return sb.toString();
    }

    /**
     * 0:执行院长，1:主任医师，2:副主任医师，3:主治医师，4:医师
     *
     * @param enterpriseType
     * @return
     */
    public static String getPhysicianLevelDesc(int enterpriseType) {
        // The default and case 4 give the same plain physician label, so unknown levels are shown
        // as ordinary physicians.
        String tempStatus = "医师";
        switch (enterpriseType) {
            case 0:
                tempStatus = "执行院长";
                break;
            case 1:
                tempStatus = "主任医师";
                break;
            case 2:
                tempStatus = "副主任医师";
                break;
            case 3:
                tempStatus = "主治医师";
                break;
            case 4:
                tempStatus = "医师";
                break;
            default:
                break;
        }
        return tempStatus;
    }

    /**
     * 医院类型描述
     *
     * @param enterpriseType
     * @return
     */
    public static String getHosTypeDesc(int enterpriseType) {

        // Codes 0 to 5 have hospital-type labels and anything else yields "other"; getBasic and
        // getHospAndBus both depend on this mapping.
        String tempStatus = "其他";
        switch (enterpriseType) {
            case 0:
                tempStatus = "公立整形外科医院";
                break;
            case 1:
                tempStatus = "公立医院科室";
                break;
            case 2:
                tempStatus = "医疗美容医院";
                break;
            case 3:
                tempStatus = "医疗美容诊所";
                break;
            case 4:
                tempStatus = "综合诊所";
                break;
            case 5:
                tempStatus = "口腔专科门诊部";
                break;
            default:
                break;
        }
        return tempStatus;

    }

    public static String getHosRegTime(String regTime) {
        String tempStatus = "";
        // There are three outcomes: empty input gives the placeholder, a lone dash passes through
        // unchanged without a suffix, and any other text gets the "established" suffix.
        if (EmptyUtils.isEmpty(regTime)) {
            tempStatus = "暂无";
        } else if ("-".equals(regTime)) {
            tempStatus = regTime;
        } else {
            tempStatus = regTime + "成立";
        }

        return tempStatus;
    }

    public static String getScoreDesc(float score) {

        StringBuffer str = new StringBuffer();
        // Divides by 10 as exceptTen does, so a score of 45 prints as 4.5 followed by the points
        // suffix.
        str.append(score / 10).append("分");
        return str.toString();
    }

    public static String getYmScoreDesc(int score) {
        StringBuffer str = new StringBuffer();
        str.append(score).append("分");
        return str.toString();
    }

    public static String getBasic(MechanismListGetContent item) {
        StringBuffer str = new StringBuffer();
        // Takes the hospital-type label from item.getType() and the ownership label from
        // item.getEnterpriseType(), joined by " | ".
        str.append(getHosTypeDesc(item.getType())).append(" | ")
                .append(getEnterpriseTypeDesc(item.getEnterpriseType()));
        return str.toString();
    }

    public static String getHosBasic(String personNme, String registerFund) {

        StringBuffer str = new StringBuffer();
        // Each field falls back to the placeholder on its own, so the line always shows both
        // labels.
        if (EmptyUtils.isEmpty(personNme)) {
            personNme = "暂无";
        }
        if (EmptyUtils.isEmpty(registerFund)) {
            registerFund = "暂无";
        }
        str.append("法人:").append(personNme).append(" | ")
                .append("注册资本:").append(registerFund).append("");
        return str.toString();
    }

    public static String getRegisterCapital(String registerFund) {
        StringBuffer str = new StringBuffer();
        // When the fund is empty, the placeholder is returned alone, with no label prefix.
        if (EmptyUtils.isEmpty(registerFund)) {
            return "暂无";
        } else {
            str.append(registerFund).append("");
        }
        return str.toString();
    }


    public static String getBusTime(String operationTime) {

        StringBuffer str = new StringBuffer();
        if (EmptyUtils.isEmpty(operationTime)) {
            operationTime = "暂无";
        }
        str.append("营业时间：").append(operationTime);
        return str.toString();
    }

    public static String getNetFriendDesc(int netFriendIn, int netFriendPraise) {
        StringBuffer str = new StringBuffer();
        // Each count is checked separately: zero shows the placeholder after a colon, and a
        // nonzero count shows the number after a ">" sign. For example, (12, 0) gives the arrival
        // label with >12, then " | " and the review label with the placeholder.
        if (netFriendIn == 0) {
            str.append("网友到诊数：").append("暂无");
        } else {
            str.append("网友到诊数>").append(netFriendIn);
        }

        if (netFriendPraise == 0) {
            str.append(" | ").append("网友点评数：").append("暂无");
        } else {
            str.append(" | ").append("网友点评数>").append(netFriendPraise);
        }

        return str.toString();
    }

    /**
     * Button captions follow the same status codes as getStatus. Statuses 3 to 6 all offer buying
     * again, and codes outside 0 to 8 give an empty caption.
     */
    public static String getBtnText(int status, int orderType) {
        String tempText = "";
        switch (status) {
            case 0:
                tempText = "去支付";
                break;
            case 1:
                if (orderType == 1) {
                    tempText = "邀请好友拼团";
                } else {
                    tempText = "待使用";
                }
                break;
            case 2:
                tempText = "待使用";
                break;
            case 3:
                tempText = "再次购买";
                break;
            case 4:
                tempText = "再次购买";
                break;
            case 5:
                tempText = "再次购买";
                break;
            case 6:
                tempText = "再次购买";
                break;
            case 7:
                tempText = "去评价";
                break;
            case 8:
                tempText = "申请退款";
                break;
            default:
                break;
        }
        return tempText;
    }

    public static String getTicketBtn(int status, int orderStatus) {
        String tempText = "";

        // status picks the caption, and orderStatus matters only under status 2: 7 asks for a
        // review, 10 for a re-review, and any other value gives no caption.
        switch (status) {
            case 0:
                tempText = "立即支付";
                break;
            case 1:
                tempText = "立即使用";
                break;
            case 2:
                if (orderStatus == 7) {
                    tempText = "去评价";
                } else if (orderStatus == 10) {
                    tempText = "重新评价";
                } else {
                    tempText = "";
                }
                break;
            case 3:
                tempText = "";
                break;
            default:
                break;
        }

        return tempText;

    }

    public static String getTicketStatusDesc(int status, int orderStatus) {
        String tempText = "";

        // Only statuses 2 and 3 can produce text. Under status 3, any orderStatus other than 4, 6
        // or 8 is described as not paid in time.
        switch (status) {
            case 0:
                tempText = "";
                break;
            case 1:
                tempText = "";
                break;
            case 2:
                if (orderStatus == 7) {
                    tempText = "";
                } else if (orderStatus == 9) {
                    tempText = "返现中";
                } else if (orderStatus == 3) {
                    tempText = "订单已完成";
                }
                break;
            case 3:
                if (orderStatus == 4) {
                    tempText = "已退款";
                } else if (orderStatus == 6) {
                    tempText = "退款中";
                } else if (orderStatus == 8) {
                    tempText = "已过期";
                } else {
                    tempText = "规定时间未支付";
                }
                break;
            default:
                break;
        }

        return tempText;
    }

    /**
     * 获取下单 价格
     *
     * @param price
     * @param amount
     * @return
     */
    public static long getPlaceOrderPrice(long price, int amount) {
        // amount is widened to long before the multiplication, so the product is computed in 64
        // bits; for example, price 1999 times amount 3 gives 5997.
        return amount * price;
    }
}
