/*
 * Loads the option lists behind a bill form's parameter fields, keyed by an int type, and turns
 * them into display strings or matched results for the view. getParamenter reads the local
 * greenDAO tables on an io thread. If that list comes back empty or the read fails, it asks the
 * web service instead. Both paths meet in processParamterResultData, which tells a server
 * ResponseEntity from a local List by its class. The last loaded strings and entities stay in the
 * presenter's fields, so filter and option act on what the last load left, and match must set
 * destination before a type 1 or 2 load for matching to use it.
 */
package com.renvanix.warehous.modules.program.modules.application.bill.data;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvanix.warehous.api.RequestWrapper;
import com.renvanix.warehous.entity.DestinationEntity;
import com.renvanix.warehous.local.greendao.DictionaryEntityDao;
import com.renvanix.warehous.local.greendao.GreenDaoManager;
import com.renvanix.warehous.modules.base.BasePresenter;
import com.renvanix.warehous.modules.program.api.RetrofitWrapper;
import com.renvanix.warehous.modules.program.api.WebServiceProtocol;
import com.renvanix.warehous.modules.program.api.WebServiceWrapper;
import com.renvanix.warehous.modules.program.entity.CityEntity;
import com.renvanix.warehous.modules.program.entity.CityLineEntity;
import com.renvanix.warehous.modules.program.entity.CitySiteEntity;
import com.renvanix.warehous.modules.program.entity.CsigeEntity;
import com.renvanix.warehous.modules.program.entity.DictionaryEntity;
import com.renvanix.warehous.modules.program.entity.LineEntity;
import com.renvanix.warehous.modules.program.entity.ResponseEntity;
import com.renvanix.warehous.modules.program.entity.ShipperEntity;
import com.renvanix.warehous.modules.program.entity.SiteEntity;
import com.renvanix.warehous.modules.program.entity.UserEntity;
import com.renvanix.warehous.modules.program.local.ParamterAuxiliary;
import com.renvanix.warehous.modules.program.local.UserHelpers;
import com.renvanix.warehous.utils.GsonUtil;
import com.renvanix.warehous.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.greendao.query.QueryBuilder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description:单据上的基础参数获取，从网络和本地获取，匹配逻辑或者匹配结果
 * 参数类型，用0表示城市，1表示配送部，2表示配载线路
 * 3表示发货人，4表示收货人，5表示厂牌型号，6表示品名，7表示货物状态，9表示发货部门
 * 其中3，4是信息的模糊搜索值，其他是下拉搜索
 * 派送方式 type=13,要货部门10
 * 发货类型默认值 参数类型为 1003
 *
 */
public class ParamterPresenter extends BasePresenter<ParamterContract.View> implements ParamterContract.Presenter {
    /**
     * These three lists cache the city, site and line lists from the latest type 0, 1 and 2 loads.
     * Each load replaces its list rather than merging into it.
     */
    List<CityEntity> cityEntities = new ArrayList<>();
    List<CitySiteEntity> siteEntities = new ArrayList<>();
    List<CityLineEntity> lineEntities = new ArrayList<>();
    /**
     * Display strings of the most recent list load of any type. filter searches this list for
     * every type except 3 and 4, so a filter call only gives sensible rows after a load of the
     * same type.
     */
    List<String> sourceDatas = new ArrayList<>();
    /**
     * Raw list kept parallel to the rows on screen for types 3 and 4: entry i is the entity behind
     * display row i, which lets option(position) cast it back. filter clears it on every call and
     * refills it only for those two types.
     */
    List filterData = new ArrayList();
    /**
     * Name to match against, set by match() just before its load. Only the type 1 and 2 branches
     * read it, and it is kept for later loads too.
     */
    String destination;
    /**
     * Stays empty until a type 3 load completes. filter() iterates it directly for that type, and
     * likewise csigeEntities for type 4.
     */
    List<ShipperEntity> shipperEntities = new ArrayList<>();
    List<CsigeEntity> csigeEntities = new ArrayList<>();
    /**
     * Shared Gson used for the toJson/fromJson round trip of types 0 to 4.
     */
    Gson gson = new Gson();
    ParamterAuxiliary paramterAuxiliary = new ParamterAuxiliary();

    /**
     * No-argument injectable constructor; all state starts as the empty lists and null destination
     * declared above.
     */
    @Inject
    public ParamterPresenter() {
    }

    //判断本地数据是否存在 不存在则访问服务器 存在直接取本地数据
    @Override
    public void getParamenter(final int paramType) {
        // The local read is subscribed on an io thread and its result observed on the main thread.
        // Database work stays off the UI thread, while the view calls in onNext and onError run on
        // it.
        Observable.create(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter emitter) throws Exception {
                // Types with no local case yield null. RxJava 2 turns a null onNext into onError,
                // which falls back to the network request below.
                emitter.onNext(getParamenterToLocal(paramType));
                emitter.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                // An empty local table counts as no data and triggers the network load. A
                // non-empty list goes straight to processing with no server call, so local rows
                // are not refreshed on this path.
                List results = (List) o;
                if (results.size() == 0) {
                    //    没有
                    getParamenterToServcie(paramType);
                } else {
                    //   有
                    processParamterResultData(paramType, results);
                }

            }

            // Failures of the local query fall back to the network request.
            @Override
            public void onError(Throwable e) {
                getParamenterToServcie(paramType);
            }

            @Override
            public void onComplete() {

            }
        });

    }

    //网络获取做格式化
    @Override
    public void getParamenterToServcie(final int paramType) {
        // Every request is a form-urlencoded body that starts with cid set to the encrypted
        // company id. Each case adds at most one more field and picks the endpoint. Example: type
        // 3 posts cid=<encrypted id>&site=<user's log site> to GetShipperListBySite.
        final UserEntity user = UserHelpers.getInstance().getUser();
        WebServiceProtocol service = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        Call<ResponseBody> call = null;
        StringBuilder params = new StringBuilder("cid=" + WebServiceWrapper.encryptCompanyId(user.getCompanyId()));
        switch (paramType) {
            case 0:
                //同步城市
                call = service.GetAllCity(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), params.toString()));
                break;
            case 1:
                //同步配送部
                call = service.GetCityBySite(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), params.toString()));
                break;
            case 2:
                // 同步配载线路
                call = service.GetCityByLine(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), params.toString()));
                break;
            case 3:
                //发货人
                params.append("&site=" + user.getLogSite());
                call = service.GetShipperListBySite(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), params.toString()));
                break;
            case 4:
                //收货人
                params.append("&site=" + user.getLogSite());
                call = service.GetCsigeListBySite(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), params.toString()));

                break;
            case 5:
                // Types 5, 6, 7, 8 and 1003 all call GetDictionary and differ only in the id value
                // they send.
                params.append("&id=011");
                call = service.GetDictionary(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), params.toString()));

                break;
            case 6:
                params.append("&id=001");
                call = service.GetDictionary(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), params.toString()));

                break;
            case 7:
                params.append("&id=002");
                call = service.GetDictionary(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), params.toString()));

                break;
            case 8:
                params.append("&id=014");
                call = service.GetDictionary(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), params.toString()));
                break;
            case 9:
                // Types 9 and 10 both call GetSiteList; only type 9 adds an id field.
                params.append("&id=006");
                call = service.GetSiteList(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), params.toString()));
                break;
            case 10:
                call = service.GetSiteList(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), params.toString()));
                break;
            case 13:
                call = service.GetLineList(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), params.toString()));
                break;
            case 1003:
                params.append("&id=003");
                call = service.GetDictionary(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), params.toString()));
                break;
        }

        // Retrofit on Android delivers these callbacks on the main thread. The view may have been
        // detached by then, so each callback checks getView() before touching it.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getView() == null) {
                    return;
                }
                getView().showContent();
                try {
                    Gson gson = new Gson();
                    // The body is first passed through StringUtils.responseXml2String, and the
                    // returned text is parsed as JSON into a ResponseEntity. Passing that object,
                    // not a List, sends processParamterResultData down its server branch. Nothing
                    // in this class writes the result to the local tables, so the next
                    // getParamenter finds them unchanged.
                    String content = StringUtils.responseXml2String(response.body().string());
                    ResponseEntity entity = gson.fromJson(content, ResponseEntity.class);
                    processParamterResultData(paramType, entity);
                } catch (Exception e) {
                    // Any read, parse or processing exception, including one from a null body, is
                    // reported to the view as an error.
                    e.printStackTrace();
                    getView().showError(e.getMessage());
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null) {
                    return;
                }
                // A transport failure only shows the error; local data is not tried again as a
                // fallback.
                getView().showError(t.getMessage());
                getView().showContent();
            }
        });

    }

    //直接从本地取数据返回
    @Override
    public List getParamenterToLocal(int paramType) {
        // Each list() call runs its query synchronously on the calling thread, which getParamenter
        // keeps on an io thread.
        List results = null;
        QueryBuilder<DictionaryEntity> dictionaryEntityQueryBuilder;
        switch (paramType) {
            case 0:
                //同步城市
                results = GreenDaoManager.getInstance().getSession().getCityEntityDao().queryBuilder().list();
                break;
            case 1:
                //同步配送部
                QueryBuilder<CitySiteEntity> queryBuilder = GreenDaoManager.getInstance().getSession().getCitySiteEntityDao().queryBuilder();
                queryBuilder.list();
                results = queryBuilder.list();
                break;
            case 2:
                // 同步配载线路
                results = GreenDaoManager.getInstance().getSession().getCityLineEntityDao().queryBuilder().list();
                break;
            case 3:
                //发货人
                results = GreenDaoManager.getInstance().getSession().getShipperEntityDao().queryBuilder().list();
                break;
            case 4:
                //收货人
                results = GreenDaoManager.getInstance().getSession().getCsigeEntityDao().queryBuilder().list();
                break;
            case 5:
                //厂牌型号,--ID=011
                dictionaryEntityQueryBuilder = GreenDaoManager.getInstance().getSession().getDictionaryEntityDao().queryBuilder();
                // Dictionary entries of all kinds share one table and are told apart by their Type
                // column. That column is compared with the same number as paramType: 5, 6, 7 or
                // 1003.
                dictionaryEntityQueryBuilder.where(DictionaryEntityDao.Properties.Type.eq(5));
                results = dictionaryEntityQueryBuilder.list();
                break;
            case 6:
                //品名，--ID=001
                dictionaryEntityQueryBuilder = GreenDaoManager.getInstance().getSession().getDictionaryEntityDao().queryBuilder();
                dictionaryEntityQueryBuilder.where(DictionaryEntityDao.Properties.Type.eq(6));
                results = dictionaryEntityQueryBuilder.list();
                break;
            case 7:
                //货物状态
                dictionaryEntityQueryBuilder = GreenDaoManager.getInstance().getSession().getDictionaryEntityDao().queryBuilder();
                dictionaryEntityQueryBuilder.where(DictionaryEntityDao.Properties.Type.eq(7));
                results = dictionaryEntityQueryBuilder.list();
                break;
            case 9:
                //发货部门
                results = GreenDaoManager.getInstance().getSession().getSiteEntityDao().queryBuilder().list();
                break;
            case 10:
                //要货部门
                results = GreenDaoManager.getInstance().getSession().getSiteEntityDao().queryBuilder().list();
                break;
            case 13:
                //派送方式
                results = GreenDaoManager.getInstance().getSession().getLineEntityDao().queryBuilder().list();
                break;
            case 1003:
                dictionaryEntityQueryBuilder = GreenDaoManager.getInstance().getSession().getDictionaryEntityDao().queryBuilder();
                dictionaryEntityQueryBuilder.where(DictionaryEntityDao.Properties.Type.eq(1003));
                results = dictionaryEntityQueryBuilder.list();
                break;
        }
        return results;
    }

    /**
     * Turns either a server ResponseEntity or a local List into what the view shows. List types
     * fill sourceDatas and call showParamenter, while types 1 and 2 call showResult with a matched
     * DestinationEntity instead. Each branch tests results with instanceof, so callers may pass
     * either form for any type.
     */
    void processParamterResultData(int paramType, Object results) {
        if (getView() == null) {
            return;
        }
        getView().showContent();
        switch (paramType) {
            case 13:
                //派送方式
                sourceDatas.clear();
                List<LineEntity> lines = null;
                if (results instanceof ResponseEntity) {
                    ResponseEntity entity = (ResponseEntity) results;
                    // GsonUtil parses getResults() as a JSON array of LineEntity; the same helper
                    // serves types 9, 10 and the dictionary types.
                    lines = GsonUtil.parseJsonArrayWithGson(entity.getResults(), LineEntity.class);
                } else {
                    lines = (List) results;
                }
                for (LineEntity line : lines) {
                    sourceDatas.add(line.getLName());
                }
                getView().showParamenter(sourceDatas);
                break;
            //   发货部门
            case 9:
            //   要货部门
            case 10:
                sourceDatas.clear();
                List<SiteEntity> sites = null;
                if (results instanceof ResponseEntity) {
                    ResponseEntity entity = (ResponseEntity) results;
                    sites = GsonUtil.parseJsonArrayWithGson(entity.getResults(), SiteEntity.class);

                } else {
                    sites = (List) results;
                }
                for (SiteEntity site : sites) {
                    sourceDatas.add(site.getSpName());
                }
                getView().showParamenter(sourceDatas);
                break;
            case 0:
                //城市
                sourceDatas.clear();
                List<CityEntity> cityEntities = null;
                if (results instanceof ResponseEntity) {
                    ResponseEntity entity = (ResponseEntity) results;
                    Type type = new TypeToken<List<CityEntity>>() {
                    }.getType();
                    // getResults() is serialized back to JSON and read again with a TypeToken, so
                    // the list holds real CityEntity objects. Types 1 to 4 use the same round trip
                    // for their own entity types.
                    cityEntities = gson.fromJson(gson.toJson(entity.getResults()), type);
                } else {
                    cityEntities = (List) results;
                }

                // The local variable shadows the field, so the cached city list only changes at
                // this assignment.
                this.cityEntities = cityEntities;
                for (CityEntity cityName : cityEntities) {
                    sourceDatas.add(cityName.getCityName());
                }
                getView().showParamenter(sourceDatas);
                break;
            case 1:
                //配送部

                List<CitySiteEntity> siteEntities = null;
                if (results instanceof ResponseEntity) {
                    ResponseEntity entity = (ResponseEntity) results;
                    Type type = new TypeToken<List<CitySiteEntity>>() {
                    }.getType();
                    siteEntities = gson.fromJson(gson.toJson(entity.getResults()), type);
                } else {
                    siteEntities = (List) results;
                }
                this.siteEntities = siteEntities;
                // Matches the stored destination name against the full site list, and the view
                // receives whatever DestinationEntity comes back.
                DestinationEntity destinationEntity = paramterAuxiliary.matchSite(destination , siteEntities);
                getView().showResult(destinationEntity);
                // The getClass lookup runs only when the system's ZDY_Model setting is non-empty
                // and the match produced both a city name and a site or line. Otherwise the view
                // gets an empty string through showPiPeiBanCiResult, replacing any earlier result.
                if (!UserHelpers.getInstance().getSystem().getZDY_Model().isEmpty() && destinationEntity.getCityName() != null&&destinationEntity.getSiteOrLine()!=null) {
                    getClass(destinationEntity.getCityName(), destinationEntity.getSiteOrLine());
                }else
                {
                    getView().showPiPeiBanCiResult("");
                }
                break;
            case 2:
                //线路
                List<CityLineEntity> lineEntities = null;
                if (results instanceof ResponseEntity) {
                    ResponseEntity entity = (ResponseEntity) results;
                    Type type = new TypeToken<List<CityLineEntity>>() {
                    }.getType();
                    lineEntities = gson.fromJson(gson.toJson(entity.getResults()), type);
                } else {
                    lineEntities = (List) results;
                }
                this.lineEntities = lineEntities;
                // Same matching as type 1 but against lines, and with no follow-up getClass
                // request.
                DestinationEntity lineDestination = paramterAuxiliary.matchLine(destination , lineEntities);
                getView().showResult(lineDestination);
                break;
            case 3:
                //发货人
                filterData.clear();
                sourceDatas.clear();
                List<ShipperEntity> shipperEntities = null;
                if (results instanceof ResponseEntity) {
                    ResponseEntity entity = (ResponseEntity) results;
                    Type type = new TypeToken<List<ShipperEntity>>() {
                    }.getType();
                    shipperEntities = gson.fromJson(gson.toJson(entity.getResults()), type);
                } else {
                    shipperEntities = (List) results;
                }
                this.shipperEntities = shipperEntities;
                for (ShipperEntity shipperEntity : shipperEntities) {
                    // Each row is the name, a space, then the contact text StringUtils builds from
                    // tel and phone. filter rebuilds rows the same way, so both places must stay
                    // in step for searches to hit.
                    StringBuilder nameBuilder = new StringBuilder(shipperEntity.getShipName()).append(" ").append(StringUtils.getContactSynthesis(shipperEntity.getTel(), shipperEntity.getPhone()));
                    sourceDatas.add(nameBuilder.toString());
                    // The entity at index i pairs with display row i, which option() relies on.
                    filterData.add(shipperEntity);
                }
                filterData.addAll(sourceDatas);
                getView().showParamenter(sourceDatas);
                break;
            case 4:
                //收货人
                filterData.clear();
                sourceDatas.clear();
                List<CsigeEntity> cs = null;
                if (results instanceof ResponseEntity) {
                    ResponseEntity entity = (ResponseEntity) results;
                    Type type = new TypeToken<List<CsigeEntity>>() {
                    }.getType();
                    cs = gson.fromJson(gson.toJson(entity.getResults()), type);
                } else {
                    cs = (List) results;
                }

                this.csigeEntities = cs;
                for (CsigeEntity csigeEntity : cs) {
                    // Row text is built exactly as in the type 3 branch, and the entities go into
                    // filterData in the same order as the rows.
                    StringBuilder nameBuilder = new StringBuilder(csigeEntity.getCsigeName()).append(" ").append(StringUtils.getContactSynthesis(csigeEntity.getTel(), csigeEntity.getPhone()));
                    sourceDatas.add(nameBuilder.toString());
                    filterData.add(csigeEntity);
                }
                getView().showParamenter(sourceDatas);
                break;
            case 5:
                //厂牌型号,--ID=011
                //品名，--ID=001
                //货物状态
            case 6:
            case 7:
            case 1003:
                // Types 5, 6, 7 and 1003 are shown by their IName. The choice of entries was
                // already made by the Type filter locally, or by the id sent to the server.
                sourceDatas.clear();
                List<DictionaryEntity> ds;
                if (results instanceof ResponseEntity) {
                    ResponseEntity entity = (ResponseEntity) results;
                    ds = GsonUtil.parseJsonArrayWithGson(entity.getResults(), DictionaryEntity.class);
                } else {
                    ds = (List) results;
                }
                for (DictionaryEntity d : ds) {
                    sourceDatas.add(d.getIName());
                }
                getView().showParamenter(sourceDatas);
                break;

        }
        getView().showContent();
    }

    @Override
    public void match(String name, int paramType) {
        this.destination = name;
        getParamenter(paramType);
    }


    @Override
    public void filter(String match, int paramType) {
        // Matching is a case-sensitive substring test with String.contains, and an empty match
        // keeps every row. Example: with rows "North" and "South", match "th" keeps both and "No"
        // keeps only "North".
        List<String> results = new ArrayList<>();
        // Cleared for every type, so after a list-type filter option() has no entities to read
        // until a type 3 or 4 filter or load refills it.
        filterData.clear();
        switch (paramType) {
            //  城市
            case 0:
                //发货部门
            case 9:
                //要货部门
            case 10:
                //派送方式
            case 13:
                //厂牌型号,--ID=011
            case 5:
                //品名，--ID=001
            case 6:
                //货物状态
            case 7:
            case 1003:
                // Searches whatever sourceDatas the last load left, so the type passed here should
                // be the type of that load.
                for (String cityName : sourceDatas) {
                    if (cityName.contains(match)) {
                        results.add(cityName);
                    }
                }
                getView().showParamenter(results);
                break;
            //发货人
            case 3:
                // Shows nothing until a type 3 load completes, because shipperEntities is empty before one.
                for (ShipperEntity shipperEntity : shipperEntities) {

                    // Rows are rebuilt from the entities rather than read from sourceDatas. Each
                    // kept row and its entity are added together, so the filtered positions index
                    // filterData one to one.
                    StringBuilder nameBuilder = new StringBuilder(shipperEntity.getShipName()).append(" ").append(StringUtils.getContactSynthesis(shipperEntity.getTel(), shipperEntity.getPhone()));
                    String name = nameBuilder.toString();
                    if (name.contains(match)) {
                        results.add(name);
                        filterData.add(shipperEntity);
                    }
                }
                getView().showParamenter(results);
                break;
            //收货人
            case 4:
                // Same pairing as type 3, over csigeEntities: each row that matches adds both its
                // text and its entity at the same index.
                for (CsigeEntity cige : csigeEntities) {
                    StringBuilder nameBuilder = new StringBuilder(cige.getCsigeName()).append(" ").append(StringUtils.getContactSynthesis(cige.getTel(), cige.getPhone()));
                    String name = nameBuilder.toString();
                    if (name.contains(match)) {
                        results.add(name);
                        filterData.add(cige);
                    }
                }
                getView().showParamenter(results);
                break;
            // Any other type, including 1, 2 and 8, gets an empty list.
            default:
                getView().showParamenter(results);
                break;
        }
    }

    @Override
    public void option(int position, int paramType) {
        if (getView() == null) {
            return;
        }
        // Only types 3 and 4 pick an entity; any other type does nothing. position must index the
        // list last passed to showParamenter, since filterData was built in that same order.
        switch (paramType) {
            case 3:
                //发货人
                ShipperEntity shipperEntity = (ShipperEntity) filterData.get(position);
                getView().showResult(shipperEntity);
                break;
            case 4:
                //收货人

                CsigeEntity cige = (CsigeEntity) filterData.get(position);
                getView().showResult(cige);
                break;
        }
    }


    @Override
    public void getClass(final String name, final String site) {
        // Asks GetPiPeiBanCi with Bst set to the user's log site, Est to the matched city name and
        // LEndSite to the matched site or line. These are sent as the JSON body that
        // WebServiceWrapper builds from the wrapper's entries.
        UserEntity userEntity = UserHelpers.getInstance().getUser();
        WebServiceProtocol service = RetrofitWrapper.getInstance().createWebService(WebServiceProtocol.class);
        RequestWrapper requestWrapper = new RequestWrapper();
        requestWrapper.addJsonEntity("Bst", userEntity.getLogSite());
        requestWrapper.addJsonEntity("Est", name);
        requestWrapper.addJsonEntity("LEndSite",site.isEmpty()?"":site);
        Call<ResponseBody> call = service.GetPiPeiBanCi(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), WebServiceWrapper.getRequestJsonBody(requestWrapper.getRequestJsonEntities())));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getView() == null) {
                    return;
                }
                getView().showContent();
                try {
                    ResponseEntity responseEntity = WebServiceWrapper.getResponseEntity(response.body().string());
                    // Only status "S" sends the results to the view; any other status reports
                    // nothing and leaves the last shown value as it was.
                    if ("S".equals(responseEntity.getStatus())) {
                        getView().showPiPeiBanCiResult(responseEntity.getResults().toString());
                    }
                } catch (
                        Exception e) {
                    e.printStackTrace();
                    // On an exception the result is cleared to an empty string before the error is
                    // shown.
                    getView().showPiPeiBanCiResult("");
                    getView().showError(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getView() == null) {
                    return;
                }
                // A transport failure shows only the error; the previously shown result is left
                // unchanged.
                getView().showError(t.getMessage());
            }
        });
    }
}
