/*
 * Builds the fixed lists that fill the app's menus, tabs, filters and detail rows, with each
 * static method returning a newly created ArrayList that callers may change without affecting
 * later calls. Most methods only pair hard-coded labels with resource ids or integer codes.
 * getMeModel and initItemIntroTags instead read caller models and turn missing values into display
 * text. getGender and getSexArr pair codes 0 and 1 with the same two labels, so a code picked from
 * the sex list maps back to its label.
 */
package com.welvonex.spring.although.utils;

import android.content.Context;

import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.TimeUtils;
import com.galmeno.base.utils.UIUtils;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.model.http.common.BannerModel;
import com.welvonex.spring.although.model.http.common.TagModel;
import com.welvonex.spring.although.model.http.project.OperateModel;
import com.welvonex.spring.although.model.http.user.PersonInfoModel;
import com.welvonex.spring.although.model.inner.MeBaseModel;
import com.welvonex.spring.although.model.inner.MeModel;
import com.welvonex.spring.although.model.inner.SexModel;
import com.welvonex.spring.although.model.inner.TagsModel;
import com.welvonex.spring.although.model.inner.UploadPersonModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:填充数据
 **/
public class DataUtils {
    /**
     * Labels for the about page, read in array order by initAboutMe; adding an entry here adds a
     * row there.
     */
    private static String[] aboutWeKeys = new String[]{"关于我们","意见反馈","版本号"};

    // 初始化我的页面
    public static List<MeModel> initMe(){
        // Six rows in a fixed order, each built from an icon resource, a label and a distinct
        // integer third argument whose use lies inside MeModel.
        List<MeModel> models = new ArrayList<>();
        MeModel mondel1 = new MeModel(R.mipmap.icon_card_ticket,"我的卡券",5);
        MeModel mondel2 = new MeModel(R.mipmap.icon_my_question,"我的问美",0);
        MeModel mondel3 = new MeModel(R.mipmap.icon_my_follow_project,"我的关注项目",1);
        // Only the third row shows right-side text and is marked to set distance; the other rows
        // keep MeModel's defaults.
        mondel3.setIsHideRightText(false);
        mondel3.setIsSetDistance(true);
        MeModel mondel4 = new MeModel(R.mipmap.icon_my_setting,"设置",2);
        MeModel mondel5 = new MeModel(R.mipmap.icon_my_feedback,"意见反馈",3);
        MeModel mondel6 = new MeModel(R.mipmap.icon_help,"帮助中心",4);

        models.add(mondel1);
        models.add(mondel2);
        models.add(mondel3);
        models.add(mondel4);
        models.add(mondel5);
        models.add(mondel6);

        return models;
    }

    // 初始化关于我们
    public static List<MeModel> initAboutMe(){
        // One row per entry of aboutWeKeys, so three rows, each given -1 in place of an icon
        // resource.
        List<MeModel> models = new ArrayList<>();
        for (int i = 0; i < aboutWeKeys.length; i++) {
            MeModel meModel = new MeModel(-1,aboutWeKeys[i]);
            models.add(meModel);
        }
        return models;
    }

    // 初始化我的资料
    public static List<MeBaseModel> getMeModel(PersonInfoModel userInfoModel, String phone){
        // Rows come out in display order: avatar, phone, nickname, gender, birthday.
        List<MeBaseModel> meBaseModels = new ArrayList<>();
        UploadPersonModel uploadPersonModel = userInfoModel.getPatientInfo();
        // Without patient info, an empty UploadPersonModel stands in so the getters below still
        // work and the rows come out blank or with default values.
        if (EmptyUtils.isEmpty(uploadPersonModel)) {
            uploadPersonModel = new UploadPersonModel();
        }
        // Only the avatar row carries its value in the second argument; the other rows put their
        // value in the fourth.
        meBaseModels.add(new MeBaseModel(0, uploadPersonModel.getAvatar(),"头像",""));
        // The phone comes from the caller, not from the person model.
        meBaseModels.add(new MeBaseModel(1, "","手机号",phone));

        // Writes the empty string onto the model itself, which changes the caller's
        // PersonInfoModel whenever its patient info was present.
        if (EmptyUtils.isEmpty(uploadPersonModel.getNickName())) {
            uploadPersonModel.setNickName("");
        }
        meBaseModels.add(new MeBaseModel(2, "","昵称",uploadPersonModel.getNickName()));
        // The gender code becomes its label here, so an unknown code shows as an empty value.
        meBaseModels.add(new MeBaseModel(3, "","性别",getGender(uploadPersonModel.getGender())));
        String birthday = "";
        // A birthday of zero or less counts as unset and leaves the row blank; only a positive
        // value is formatted with TimeUtils.DATE_FORMAT_DATE.
        if(uploadPersonModel.getBirthday()>0){
            birthday = TimeUtils.getTime(uploadPersonModel.getBirthday(),TimeUtils.DATE_FORMAT_DATE);
        }
        // The first argument here is 5, so the leading codes run 0, 1, 2, 3, 5 and code that reads
        // them must expect 5 for this row.
        meBaseModels.add(new MeBaseModel(5, "","生日",birthday));

        return meBaseModels;
    }

    /**
     * Maps a gender code to its label: 0 gives 男, 1 gives 女, and -1 or any other value, for
     * example 2, gives an empty string.
     */
    public static String getGender(int type){
        String gender = "";
        switch (type){
            case -1:
                gender = "";
                break;
            case 0:
                gender = "男";
                break;
            case 1:
                gender = "女";
                break;
        }
        return gender;
    }

    // 获取性别列表
    public static ArrayList<SexModel> getSexArr(){
        // Codes 0 and 1 match the cases in getGender, so a chosen SexModel code converts back to
        // the same label.
        ArrayList<SexModel> models = new ArrayList<>();
        models.add(new SexModel(0,"男"));
        models.add(new SexModel(1,"女"));
        return models;
    }

    /**
     * @description 初始化设置列表
     **/
    public static List<MeModel> initSetting(int passwordSettable){
        List<MeModel> temp = new ArrayList<>();
        MeModel one;
        // Only a value of exactly 0 gives the change-password row without a circle; any other
        // value, for example 1 or -1, gives the set-password row with the circle shown.
        if (passwordSettable == 0) {
            one = new MeModel(-1,"修改密码");
            one.setShowCircle(false);
        } else {
            one = new MeModel(-1,"设置密码");
            one.setShowCircle(true);
        }
        MeModel three = new MeModel(-1,"清除缓存");
        // The clear-cache row hides its icon and comes second.
        three.setIsHideIcon(true);

        temp.add(one);
        temp.add(three);

        return temp;
    }

    /**
     * @description 初始化帮助中心
     **/
    public static List<MeModel> initHelp(){
        List<MeModel> temp = new ArrayList<>();
        // The first row carries the customer phone number as right-side text with its icon hidden;
        // the agreement row keeps MeModel's defaults.
        MeModel one = new MeModel(-1,"客户电话");
        one.setText("010-55501234");
        one.setIsHideIcon(true);
        one.setIsHideRightText(false);

        MeModel three = new MeModel(-1,"用户协议");

        temp.add(one);
        temp.add(three);

        return temp;
    }

    /**
     * @description 初始化标题
     **/
    public static List<String> initTitle(){
        // Four tab titles in display order, so a tab's position equals its index in this list.
        List<String> temp = new ArrayList<>();
        temp.add("项目");
        temp.add("机构");
        temp.add("医生");
        temp.add("放心购");
        return  temp;
    }

    /**
     * @description 我的卡券标题
     **/
    public static List<String> initCardTicketTitle(){
        List<String> temp = new ArrayList<>();
        temp.add("待领取");
        temp.add("待使用");
        temp.add("已使用");
        temp.add("已失效");
        return  temp;
    }

    /**
     * @description 我的订单标题
     **/
    public static List<String> initOrderTitle(Context context){
        List<String> temp = new ArrayList<>();
        // Titles come from string resources through UIUtils rather than from the context argument,
        // in the order my_all_order and then the four my_order_wait_* resources.
        temp.add(UIUtils.getString(R.string.my_all_order));
        temp.add(UIUtils.getString(R.string.my_order_wait_payment));
        temp.add(UIUtils.getString(R.string.my_order_wait_share));
        temp.add(UIUtils.getString(R.string.my_order_wait_use));
        temp.add(UIUtils.getString(R.string.my_order_wait_evaluate));
        return  temp;
    }

    /**
     * @description 初始化筛选标签
     **/
    public static List<TagModel> initTagModels(){
        // Each TagModel pairs a label with an integer code; -1 is the code of the first entry here
        // and in every tag list below.
        List<TagModel> temp = new ArrayList<>();
        temp.add(new TagModel("全部",-1));
        temp.add(new TagModel("支持拼团",1));
        return  temp;
    }

    /**
     * @description 初始化 选择是否是职业医生
     **/
    public static List<TagModel> initFilterProject(){
        List<TagModel> temp = new ArrayList<>();
        temp.add(new TagModel("全部",-1));
        temp.add(new TagModel("是",1));
        temp.add(new TagModel("否",0));
        return  temp;
    }

    /**
     * @description 初始化项目标签
     **/
    public static List<TagModel> initOptProject(){
        List<TagModel> temp = new ArrayList<>();
        temp.add(new TagModel("全部",-1));
        // Codes run in descending order 2, 1, 0, so position and code differ: 注射 sits at index 1
        // but has code 2.
        temp.add(new TagModel("注射",2));
        temp.add(new TagModel("手术",1));
        temp.add(new TagModel("仪器",0));
        return  temp;
    }

    /**
     * @description 初始化麻醉标签
     **/
    public static List<TagModel> initAnaesthesiaProject(){
        List<TagModel> temp = new ArrayList<>();
        temp.add(new TagModel("全部",-1));
        // Same descending layout as initOptProject: 无需麻醉 at index 1 carries code 2.
        temp.add(new TagModel("无需麻醉",2));
        temp.add(new TagModel("表麻",1));
        temp.add(new TagModel("全麻",0));
        return  temp;
    }

    /**
     * @description 初始化筛选标签 :筛选医生
     **/
    public static List<TagModel> initTagFilterDoctor(){
        List<TagModel> temp = new ArrayList<>();
        // After the first entry the codes start at 0, so each title's code is its index minus one,
        // for example 主治医师 at index 4 has code 3.
        temp.add(new TagModel("不限职称",-1));
        temp.add(new TagModel("执行院长",0));
        temp.add(new TagModel("主任医师",1));
        temp.add(new TagModel("副主任医师",2));
        temp.add(new TagModel("主治医师",3));
        temp.add(new TagModel("医师",4));

        return  temp;
    }

    /**
     * @description 筛选属性
     **/
    public static List<TagModel> initTagFilterMechanism(){
        List<TagModel> temp = new ArrayList<>();
        temp.add(new TagModel("全部",-1));
        temp.add(new TagModel("公立",0));
        temp.add(new TagModel("私人经营",1));
        return  temp;
    }

    /**
     * @description 第一个排序类型
     **/
    public static List<TagModel> initSortOne(){
        List<TagModel> temp = new ArrayList<>();
        temp.add(new TagModel("综合排序",-1));
        // Here the codes start at 1 after -1, so 价格最高 at index 2 has code 2, unlike the filter
        // lists whose codes start at 0.
        temp.add(new TagModel("价格最低",1));
        temp.add(new TagModel("价格最高",2));
        temp.add(new TagModel("离我最近",3));
        return temp;
    }

    /**
     * @description 项目搜索类型
     **/
    public static List<TagModel> initSortProject(){
        List<TagModel> temp = new ArrayList<>();
        temp.add(new TagModel("综合排序",-1));
        temp.add(new TagModel("参考价升序",1));
        temp.add(new TagModel("参考价降序",2));
        temp.add(new TagModel("伊美指数",3));
        temp.add(new TagModel("关注热度",4));
        temp.add(new TagModel("综合好评度",5));
        temp.add(new TagModel("网友到诊数",6));
        return temp;
    }

    /**
     * @description 搜索医生的类型
     **/
    public static List<TagModel> initSortDoctor(){
        List<TagModel> temp = new ArrayList<>();
        temp.add(new TagModel("智能排序",-1));
        temp.add(new TagModel("离我最近",1));
        temp.add(new TagModel("好评度",2));
        temp.add(new TagModel("伊美指数",3));
        return temp;
    }

    /**
     * @description 初始化项目介绍页面的数据的标签
     **/
    public static List<TagsModel> initItemIntroTags(OperateModel operateModel){
        List<TagsModel> temp = new ArrayList<>();

        // These setters change the caller's OperateModel, so after this call each of the six
        // fields that was empty reads 暂无 wherever that model is used.
        if (EmptyUtils.isEmpty(operateModel.getTreatTime())) {
            operateModel.setTreatTime("暂无");
        }

        if (EmptyUtils.isEmpty(operateModel.getAnaesthesia())) {
            operateModel.setAnaesthesia("暂无");
        }

        if (EmptyUtils.isEmpty(operateModel.getOperateMode())) {
            operateModel.setOperateMode("暂无");
        }

        if (EmptyUtils.isEmpty(operateModel.getPain())) {
            operateModel.setPain("暂无");
        }

        if (EmptyUtils.isEmpty(operateModel.getRecoveryTime())) {
            operateModel.setRecoveryTime("暂无");
        }

        if (EmptyUtils.isEmpty(operateModel.getMaintainTime())) {
            operateModel.setMaintainTime("暂无");
        }

        // Six label/value tags in a fixed display order, each value now non-empty.
        temp.add(new TagsModel("治疗时长",operateModel.getTreatTime()));
        temp.add(new TagsModel("麻醉方式",operateModel.getAnaesthesia()));
        temp.add(new TagsModel("操作方式",operateModel.getOperateMode()));
        temp.add(new TagsModel("疼痛感",operateModel.getPain()));
        temp.add(new TagsModel("恢复时间",operateModel.getRecoveryTime()));
        temp.add(new TagsModel("效果持续",operateModel.getMaintainTime()));

        return temp;
    }

    /**
     * @description 初始化顶部title
     **/
    public static List<String> initProjectTitle(){
        List<String> temp = new ArrayList<>();
        temp.add("项目锦囊");
        temp.add("数据指数");
        temp.add("相关药品");
        temp.add("相关推荐");
        return temp;
    }

    /**
     * @description 构建 bannermodel
     **/
    public static List<BannerModel> initBannerData(){
        List<BannerModel> temp = new ArrayList<>();
        // Two banners that carry only a type, 0 then 1; every other BannerModel field keeps its
        // default.
        BannerModel bannerOne = new BannerModel();
        BannerModel bannerTwo = new BannerModel();
        bannerOne.setType(0);
        bannerTwo.setType(1);

        temp.add(bannerOne);
        temp.add(bannerTwo);
        return temp;
    }
}
