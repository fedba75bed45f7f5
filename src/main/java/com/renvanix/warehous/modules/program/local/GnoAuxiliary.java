/*
 * Builds the goods number for a waybill form from values read out of a view through
 * ComponentAuxiliary, choosing the format from the system settings GnoAuto and GNOAuto_Customized.
 * In the customised modes 3 and 4 it fills one shared GnoMatchEntity from the form, from date
 * parts and from a per-route serial entry. It then substitutes that entity's field values into the
 * configured expression. The calls are linked by currentSerialNumberEntity:
 * evaluationGnoMatchEntity picks it, and updateGnoSerialNumber, getGnoSerialNumberEntityId,
 * getGnoSerialNumber and checkGnoSerialNumber read it afterwards, so they reflect the route of the
 * last evaluated number. Mode 3 loads the serial table from the local GreenDAO database and
 * advances it there, while mode 4 expects the table through setGnoSerialNumberEntities.
 */
package com.renvanix.warehous.modules.program.local;

import android.text.TextUtils;
import android.view.View;

import com.renvanix.warehous.local.ComponentAuxiliary;
import com.renvanix.warehous.local.greendao.GreenDaoManager;
import com.renvanix.warehous.modules.program.entity.GnoMatchEntity;
import com.renvanix.warehous.modules.program.entity.GnoSerialNumberEntity;
import com.renvanix.warehous.modules.program.entity.SiteEntity;
import com.renvanix.warehous.utils.DateUtil;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class GnoAuxiliary {
    /**
     * 编辑运单时，不重新生成货号，而是在原始货号上修改
     */
    boolean isEdit;
    /**
     * 生成货号需要的进出站等信息，实例化对象，使用者只需调用方法，及传输参数；
     */
    GnoMatchEntity gnoMatchEntity = new GnoMatchEntity();
    /**
     * 编辑运单时，原始带入进来货号
     */
    String sourceGno;
    /***
     * 站点数据源
     */
    List<SiteEntity> siteEntities;
    /**
     * Reads form values out of ll_content by key such as "FTID", "Bst" or "LEndSite", with the
     * third argument as the fallback; every form value used here comes through it.
     */
    ComponentAuxiliary componentAuxiliary;
    View ll_content;

    /**
     * The view and helper are fixed here; initData must still be called before site codes or mode
     * 3 serial entries can be found.
     */
    public GnoAuxiliary(View view, ComponentAuxiliary contentAuxiliary) {
        this.ll_content = view;
        this.componentAuxiliary = contentAuxiliary;
    }

    /**
     * 初始化数据源
     *
     * @param siteEntities
     */
    public void initData(List<SiteEntity> siteEntities) {
        // Until a site list is set, getSiteCode resolves every name to an empty code.
        this.siteEntities = siteEntities;
        // Only mode 3 loads the serial table here, all rows at once; in mode 4 it stays as set by
        // setGnoSerialNumberEntities, or null, in which case no serial entry is ever found.
        if (UserHelpers.getInstance().getSystem().getGNOAuto_Customized() == 3) {
            this.gnoSerialNumberEntities = GreenDaoManager.getInstance().getSession().getGnoSerialNumberEntityDao().queryBuilder().list();
        }
    }

    /**
     * Per-route serial settings searched by getGnoSerialNumber; set to null by
     * updateGnoSerialNumber in mode 4.
     */
    List<GnoSerialNumberEntity> gnoSerialNumberEntities;

    public void setGnoSerialNumberEntities(List<GnoSerialNumberEntity> gnoSerialNumberEntities) {
        this.gnoSerialNumberEntities = gnoSerialNumberEntities;
    }

    public List<SiteEntity> getSiteEntities() {
        return siteEntities;
    }


    /**
     * 根据名字获取站点代码
     *
     * @param spName
     * @return
     */
    String getSiteCode(String spName) {
        // The first entry whose name equals spName wins; spName must be non-null once a list is
        // set, because equals is called on it. With no match or no list the code is empty.
        if (siteEntities != null) {
            for (SiteEntity siteEntity : siteEntities) {
                if (spName.equals(siteEntity.getSpName())) {
                    return siteEntity.getBCode();
                }
            }
        }
        return "";
    }

    /**
     * 根据起始站与终点站获取流水号的设置
     *
     * @return
     */
    GnoSerialNumberEntity getGnoSerialNumber(String bst, String endSite) {
        // An entry applies only when both its Bst and its EndSite match exactly; the first one is
        // returned, and null means this route has no serial numbering. bst must be non-null when
        // the list is set.
        if (gnoSerialNumberEntities != null) {
            for (GnoSerialNumberEntity gnoSerialNumberEntity : gnoSerialNumberEntities) {
                if (bst.equals(gnoSerialNumberEntity.getBst()) && endSite.equals(gnoSerialNumberEntity.getEndSite())) {
                    return gnoSerialNumberEntity;
                }
            }
        }
        return null;
    }

    /**
     * Chosen by the last evaluationGnoMatchEntity call and kept until the next evaluation, or
     * until mode 4 clears it in updateGnoSerialNumber.
     */
    GnoSerialNumberEntity currentSerialNumberEntity;

    /**
     * 将运单数据，给货号匹配，进行赋值匹配
     *
     * @param goodsCount
     */
    public void evaluationGnoMatchEntity(int goodsCount) {
        // Every setter overwrites the shared gnoMatchEntity, so each call reflects the form as it
        // is now; Bst falls back to the user's login site when the form has none.
        gnoMatchEntity.setFTID(componentAuxiliary.getValue(ll_content, "FTID", ""));
        gnoMatchEntity.setBst(componentAuxiliary.getValue(ll_content, "Bst", UserHelpers.getInstance().getUser().getLogSite()));
        // The code lookups come after their names are set, because they read the names back from
        // the entity.
        gnoMatchEntity.setBstCode(getSiteCode(gnoMatchEntity.getBst()));
        gnoMatchEntity.setEst(componentAuxiliary.getValue(ll_content, "Est", ""));
        gnoMatchEntity.setLEndSite(componentAuxiliary.getValue(ll_content, "LEndSite", ""));
        gnoMatchEntity.setLEndSiteCode(getSiteCode(gnoMatchEntity.getLEndSite()));
        /**目前没有线路信息*/
        gnoMatchEntity.setLLine("");
        gnoMatchEntity.setLLineCode("");
        // The count is stored as text, because generateCustomGno reads every matched field as a
        // String.
        gnoMatchEntity.setQty(String.valueOf(goodsCount));
        // Each date part is formatted with its own pattern, so an expression can use whichever
        // form it needs, for example the two-digit year or the unpadded month.
        gnoMatchEntity.setYY(DateUtil.formatToDate("yy"));
        gnoMatchEntity.setYYYY(DateUtil.formatToDate("yyyy"));
        gnoMatchEntity.setM(DateUtil.formatToDate("M"));
        gnoMatchEntity.setMM(DateUtil.formatToDate("MM"));
        gnoMatchEntity.setD(DateUtil.formatToDate("d"));
        gnoMatchEntity.setDD(DateUtil.formatToDate("dd"));
        gnoMatchEntity.setYYMMDD(DateUtil.formatToDate("yyMMdd"));
        gnoMatchEntity.setYYYYMM(DateUtil.formatToDate("yyyyMM"));
        gnoMatchEntity.setYYYYMMDD(DateUtil.formatToDate("yyyyMMdd"));
        // The serial entry is keyed on Bst and LEndSite, not on Est.
        currentSerialNumberEntity = getGnoSerialNumber(gnoMatchEntity.getBst(), gnoMatchEntity.getLEndSite());
        // Without a serial entry for this route, the serial value set on the entity is "0".
        String FTAddManMultiSerialNum = "0";
        if (currentSerialNumberEntity != null) {
            if (UserHelpers.getInstance().getSystem().getGNOAuto_Customized() == 3) {
                String currentDate = DateUtil.getCurrentDate();
                //比对今天的日期与存储的日期不相等，进行更新游标与日期
                if (!currentDate.equals(currentSerialNumberEntity.getDate())) {
                    currentSerialNumberEntity.setCursorNo(currentSerialNumberEntity.getBeginNo());
                    currentSerialNumberEntity.setDate(currentDate);
                }
            }
            // The cursor is used as it is and advanced only by updateGnoSerialNumber, so two
            // evaluations without an update give the same serial value.
            FTAddManMultiSerialNum = String.valueOf(currentSerialNumberEntity.getCursorNo());
        }

        gnoMatchEntity.setFTAddManMultiSerialNum(FTAddManMultiSerialNum);
    }

    /**
     * 根据用户是否自定义货号规则生成货号
     *
     * @return
     */
    public String generateGno(int goodsCount) {
        // Only the day of the month is used, for example "05" on the 5th.
        String date = new SimpleDateFormat("dd").format(new Date());
        StringBuilder builder = new StringBuilder();
        // GnoAuto 2 gives day-FTID-count: with FTID "7" and goodsCount 3 on the 5th, the result is
        // "05-7-3".
        if (UserHelpers.getInstance().getSystem().getGnoAuto() == 2) {
            builder.append(date).append("-").append(componentAuxiliary.getValue(ll_content, "FTID", "")).append("-").append(goodsCount);
        } else if (UserHelpers.getInstance().getSystem().getGnoAuto() == 3) {
            // Under GnoAuto 3, a GNOAuto_Customized value other than 1, 3 or 4 leaves the builder
            // empty, so an empty string is returned.
            if (UserHelpers.getInstance().getSystem().getGNOAuto_Customized() == 1) {
                builder.append(UserHelpers.getInstance().getUser().getLogSite()).append("-").append(componentAuxiliary.getValue(ll_content, "LEndSite", ""));
            } else if (UserHelpers.getInstance().getSystem().getGNOAuto_Customized() == 3 || UserHelpers.getInstance().getSystem().getGNOAuto_Customized() == 4) {
                // A new waybill evaluates the expression; an edited one only rewrites the count at
                // the end of the source number, and currentSerialNumberEntity is then not
                // refreshed.
                if (!isEdit) {
                    builder.append(generateCustomGno(goodsCount));
                } else {
                    builder.append(generateCustomEditGno(goodsCount));
                }
            }
        } else {
            // Any other GnoAuto value gives FTID-count, for example "7-3".
            builder.append(componentAuxiliary.getValue(ll_content, "FTID", "")).append("-").append(goodsCount);
        }
        return builder.toString();
    }

    /**
     * 根据系统设置的货号表达式生成自定义的货号
     *
     * @param goodsCount
     * @return
     */
    public String generateCustomGno(int goodsCount) {
        // Evaluation runs before the empty-rule check, so currentSerialNumberEntity and any date
        // reset are refreshed even when no expression is configured.
        evaluationGnoMatchEntity(goodsCount);
        String customGnoRule = UserHelpers.getInstance().getSystem().getFTGNoExpression();
        if (TextUtils.isEmpty(customGnoRule)) {
            return "";
        }
        String customGno = String.valueOf(customGnoRule);
        // Every declared field of the match entity is a candidate: a field named N replaces the
        // literal text {N}, and placeholders with no matching field stay unchanged.
        Field[] fields = gnoMatchEntity.getClass().getDeclaredFields();
        try {
            for (int i = 0; i < fields.length; i++) {
                Field f = fields[i];
                f.setAccessible(true);
                /**验证是否包含当前字段*/
                if (customGnoRule.contains(f.getName())) {
                    // A null or empty field value removes its placeholder. For example, the rule
                    // "{FTID}-{Qty}" with FTID "7" and goodsCount 3 becomes "7-3".
                    String fieldValue = (String) f.get(gnoMatchEntity);
                    customGno = customGno.replace(("{" + f.getName() + "}"), TextUtils.isEmpty(fieldValue) ? "" : fieldValue);
                }
            }
        } catch (Exception e) {
            // If reading a field throws, for example on a field that isn't a String, the loop
            // stops and the string keeps only the replacements made so far.
            e.printStackTrace();
        }
        return customGno;
    }

    /**
     * 根据数量将原先的单号进行修改;
     *
     * @param goodsCount
     * @return
     */
    public String generateCustomEditGno(int goodsCount) {
        // Only the text after the last dash is replaced by the count: "A-7-2" with goodsCount 5
        // becomes "A-7-5", and a number without a dash is replaced whole, so "A7" becomes "5". A
        // count of zero or less keeps the source number.
        if (goodsCount > 0 && !TextUtils.isEmpty(sourceGno)) {
            String[] goodsHao = sourceGno.split("-");
            if (goodsHao.length > 0) {
                goodsHao[goodsHao.length - 1] = String.valueOf(goodsCount);
                return TextUtils.join("-", goodsHao);
            }
        }
        // A null or empty source number gives an empty string.
        return (TextUtils.isEmpty(sourceGno) ? "" : sourceGno);
    }

    /**
     * 更新本地运单序列号
     */
    public void updateGnoSerialNumber() {
        // In mode 3 the cursor advances by one and the entity is written back together with any
        // date reset from evaluation. Call this once per saved waybill, after its number was
        // generated.
        if (UserHelpers.getInstance().getSystem().getGNOAuto_Customized() == 3) {
            if (currentSerialNumberEntity != null) {
                long cursorNo = currentSerialNumberEntity.getCursorNo() + 1;
                currentSerialNumberEntity.setCursorNo(cursorNo);
                GreenDaoManager.getInstance().getSession().getGnoSerialNumberEntityDao().update(currentSerialNumberEntity);
                return;
            }
        }
        /**目的地货号判断，更新之后重置货号数据*/
        if (UserHelpers.getInstance().getSystem().getGNOAuto_Customized() == 4) {
            currentSerialNumberEntity = null;
            this.gnoSerialNumberEntities = null;
        }
    }

    /**
     * In modes 3 and 4 edit mode routes to generateCustomEditGno, which also needs setSourceGno.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setSourceGno(String sourceGno) {
        this.sourceGno = sourceGno;
    }

    /**
     * 获取本地流水号表的编号
     *
     * @return
     */
    public String getGnoSerialNumberEntityId() {
        // Both getters read the entry from the last evaluation and return an empty string when
        // there is none. Before updateGnoSerialNumber runs, the cursor equals the serial value
        // used in the number.
        if (currentSerialNumberEntity != null) {
            return String.valueOf(currentSerialNumberEntity.getIdx());
        }
        return "";
    }

    /**
     * 获取本地流水号的当前游标
     *
     * @return
     */
    public String getGnoSerialNumber() {
        if (currentSerialNumberEntity != null) {
            return String.valueOf(currentSerialNumberEntity.getCursorNo());
        }
        return "";
    }

    /**
     * 验证当前系统是否有获取当前用户的流水号情况
     *
     * @return
     */
    public boolean checkGnoSerialNumber() {
        // Only mode 4 requires a serial entry for the current route, and every other mode passes.
        // The result depends on the last evaluation, so check it after a number has been
        // generated.
        if (UserHelpers.getInstance().getSystem().getGNOAuto_Customized() == 4) {
            if (currentSerialNumberEntity == null) {
                return false;
            }
        }
        return true;
    }
}
