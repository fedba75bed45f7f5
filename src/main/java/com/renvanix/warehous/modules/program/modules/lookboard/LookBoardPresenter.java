/*
 * Fetches a summary report for a date range, site and staff filter and turns it into display rows
 * for the view. loadData posts the four filters through the Retrofit service. The asynchronous
 * callback then checks the status, derives returned and outstanding totals, and builds an ordered
 * list of titled rows with generatorLookBoard. It hands that list and two headline sums to the
 * view. Read or parse errors and transport failures both show the same network error string.
 */
package com.renvanix.warehous.modules.program.modules.lookboard;

import com.renvanix.warehous.R;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.LookBoardEntity;
import com.renvanix.warehous.modules.program.entity.LookBoardResultEntity;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.ConvertUtils;
import com.renvanix.warehous.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LookBoardPresenter extends BasePresenter<LookBoardContract.View> implements LookBoardContract.Presenter{

    @Inject
    public LookBoardPresenter() {}

    @Override
    public void loadData( String beginDate, String endDate, String site, String addMan) {
        // With no attached view there is nowhere to show progress or results, so no request is
        // sent.
        if (getView()==null){
            return;
        }
        getView().showSubmitLoading();
        WebServiceProtocol webServiceProtocol =RetrofitWrapper.getInstance()
                .createWebService(WebServiceProtocol.class);
        // The four keys below are the field names sent to the report service; WebServiceWrapper
        // turns the collected entities into the body string.
        RequestWrapper requestWrapper =new RequestWrapper();
        requestWrapper.addJsonEntity("BeginDate",beginDate);
        requestWrapper.addJsonEntity("EndDate",endDate);
        requestWrapper.addJsonEntity("Site",site);
        requestWrapper.addJsonEntity("AddMan",addMan);

        // The body is labelled form-urlencoded, and its content comes from getRequestJsonBody. The
        // callback runs later, after loadData has returned.
        webServiceProtocol.GetFTNumByAddManReport2(RequestBody.create(
                MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities())))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // The view can detach between enqueue and the response, so it is
                            // checked again before any view call.
                            if (getView()==null){
                                return;
                            }
                            // Read and parse failures, including a missing body, land in the catch
                            // below and are logged and shown as an error.
                            ResponseEntity responseEntity =WebServiceWrapper.getResponseEntity(response.body().string());
                            // Only status "S" counts as success; any other status shows the empty
                            // state, not an error.
                            if ("S".equals(responseEntity.getStatus())){
                                // The generic results payload is serialized back to JSON and
                                // parsed again to map it onto LookBoardResultEntity.
                                LookBoardResultEntity info=
                                        GsonUtil.parseJsonWithGson(GsonUtil.toJsonContent(responseEntity.getResults()),LookBoardResultEntity.class);

                                    //已返
                                    double isReturn =ConvertUtils.doubleDecial(info.getIsBackFRebate() + info.getIsBackFAdvance());
                                    //未返
                                    double noReturn =ConvertUtils.doubleDecial((info.getFRebate() - info.getIsBackFRebate() +
                                            info.getFAdvance() - info.getIsBackFAdvance()));

                                    // For example, FRebate 100, FAdvance 50, IsBackFRebate 30 and
                                    // IsBackFAdvance 20 give a returned total of 50 and an
                                    // outstanding total of 100 - 30 + 50 - 20 = 100. The two sums
                                    // here become the headline values passed to showData.
                                    double fTotalAndCod =ConvertUtils.doubleDecial(info.getFTotal() + info.getFCod());
                                    double fRebate =ConvertUtils.doubleDecial(info.getFAdvance() + info.getFRebate());


                                // Each row carries a title, a formatted value, a unit and the
                                // result field name as its key. The two derived rows use an empty
                                // key because they map to no single field.
                                List<LookBoardEntity> listData =new ArrayList<>();
                                    listData.add(generatorLookBoard("开单票数", String.valueOf(info.getFTCount()),"票","FTCount"));
                                    listData.add(generatorLookBoard("开单件数", String.valueOf(info.getQty()),"件","Qty"));
                                    listData.add(generatorLookBoard("总重量", String.valueOf(info.getWeight()),"吨","Weight"));
                                    listData.add(generatorLookBoard("总体积", String.valueOf(info.getVolume()),"方","Volume"));
                                    // Money values go through resumerScientific, while counts,
                                    // weight, volume and FAdvance use String.valueOf directly.
                                    listData.add(generatorLookBoard("基本运费", ConvertUtils.resumerScientific(info.getFBasic()),"元","FBasic"));
                                    listData.add(generatorLookBoard("垫付费", String.valueOf(info.getFAdvance()),"元","FAdvance"));
                                    listData.add(generatorLookBoard("返款", ConvertUtils.resumerScientific(info.getFRebate()),"元","FRebate"));
                                    listData.add(generatorLookBoard("已返", ConvertUtils.resumerScientific(isReturn),"元",""));
                                    listData.add(generatorLookBoard("未返", ConvertUtils.resumerScientific(noReturn),"元",""));
                                    listData.add(generatorLookBoard("代收货款", ConvertUtils.resumerScientific(info.getFCod()),"元","FCod"));
                                    listData.add(generatorLookBoard("代垫货款", ConvertUtils.resumerScientific(info.getFDDHK()),"元","FDDHK"));
                                    listData.add(generatorLookBoard("总运费", ConvertUtils.resumerScientific(info.getFTotal()),"元","FTotal"));
                                    listData.add(generatorLookBoard("现付", ConvertUtils.resumerScientific(info.getFCash()),"元","FCash"));
                                    listData.add(generatorLookBoard("提付", ConvertUtils.resumerScientific(info.getFCarry()),"元","FCarry"));
                                    listData.add(generatorLookBoard("回单付", ConvertUtils.resumerScientific(info.getFBack()),"元","FBack"));
                                    listData.add(generatorLookBoard("接货成本", ConvertUtils.resumerScientific(info.getLRecGoodsMoney()),"元","LRecGoodsMoney"));
                                    listData.add(generatorLookBoard("月结", ConvertUtils.resumerScientific(info.getFMonth()),"元","FMonth"));
                                    listData.add(generatorLookBoard("货款扣", ConvertUtils.resumerScientific(info.getFCoddel()),"元","FCoddel"));
                                    listData.add(generatorLookBoard("送货费", ConvertUtils.resumerScientific(info.getFDelive()),"元","FDelive"));
                                    // This row's title is read from the user's system settings
                                    // (ZDY_Field1) rather than a fixed label, so it follows the
                                    // configured custom name.
                                    listData.add(generatorLookBoard(UserHelpers.getInstance().getSystem().
                                            getZDY_Field1(), ConvertUtils.resumerScientific(info.getFField1()),"元","FField1"));
                                    listData.add(generatorLookBoard("卸货费", ConvertUtils.resumerScientific(info.getFGUnLoad()),"元","FGUnLoad"));


                                getView().showData(fTotalAndCod,fRebate,listData);

                                getView().showContent();
                            }else {
                                getView().showLoadEmpty();
                            }
                        } catch (Exception e) {
                            // Errors from reading the body, parsing or building any row end here.
                            // Returning skips the showContent call below.
                            e.printStackTrace();
                            getView().showError(getView().getContext().getString(R.string.net_error));
                            return;
                        }

                        // Reached after both the success branch and the non-"S" branch, so
                        // showContent also follows showLoadEmpty.
                        getView().showContent();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Retrofit calls this for transport-level failures, where no HTTP response
                        // was received.
                        if (getView()==null){
                            return;
                        }
                        getView().showError(getView().getContext().getString(R.string.net_error));
                    }
                });

    }

    /**
     * Builds one display row from its four parts; package-private, so only this package can call
     * it.
     */
    LookBoardEntity generatorLookBoard(String title,String value,String  unit,String key){
        LookBoardEntity entity =new LookBoardEntity();
        entity.setTitle(title);
        entity.setUnit(unit);
        entity.setValue(value);
        entity.setKey(key);
  return entity;
    }

}
