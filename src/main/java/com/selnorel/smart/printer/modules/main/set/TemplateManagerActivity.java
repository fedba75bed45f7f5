/*
 * Shows the locally stored print templates as tabbed, swipeable pages and lets the user filter
 * them by template type, add or edit a template in TemplateNewActivity, or delete one. loadData
 * reads the templates and their model entities from SQLite on an IO thread, builds one page view
 * per template tagged with its entity, and appends it to pageChildSourceViews.
 * notifyPageDataChanged then copies the views that match a type into pageChildViews, which is what
 * the adapter shows. Both lists hold the same view objects, so a page position can be mapped back
 * to its source index by identity. editType, set from an editor result, picks which page to open
 * after the next reload.
 */
package com.selnorel.smart.printer.modules.main.set;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.selnorel.smart.printer.R;
import com.selnorel.smart.printer.base.BaseActivity;
import com.selnorel.smart.printer.entity.SetTypeEntity;
import com.selnorel.smart.printer.entity.TemplateEntity;
import com.selnorel.smart.printer.entity.UserEntity;
import com.selnorel.smart.printer.local.PrinterAuxiliary;
import com.selnorel.smart.printer.local.Store;
import com.selnorel.smart.printer.local.constant.EditType;
import com.selnorel.smart.printer.local.constant.StoreConstants;
import com.selnorel.smart.printer.local.db.DataBaseWrapper;
import com.selnorel.smart.printer.modules.adapter.ViewPagerAdapter;
import com.selnorel.smart.printer.modules.main.PrinterManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TemplateManagerActivity extends BaseActivity {

    TabLayout t_tab;
    ViewPager v_pager;

    TextView tv_menu;

    ViewPagerAdapter adapter;
    /**
     * Every loaded template's view, in database order, with its entity kept as the view tag;
     * pageChildViews below is the subset currently paged.
     */
    List<View> pageChildSourceViews = new ArrayList<>();
    List<View> pageChildViews = new ArrayList<>();
    /**
     * Reassigned on the background thread in loadData, and read on the main thread after
     * completion.
     */
    List<TemplateEntity> templateEntities;

    Store store;
    /**
     * An index into pageChildSourceViews, not the filtered list; it is used to reopen the edited
     * page after a reload.
     */
    int currentTempPos;
    /**
     * -1 means no editor result is pending; otherwise it holds the editor's resultCode and is
     * reset once the reload finishes.
     */
    int editType = -1;
    /**
     * Type entries behind the filter menu; the menu's selected index is used directly as an index
     * into this list, so its order matters.
     */
    List<SetTypeEntity> listData = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_template_manager;
    }

    @Override
    protected void setUpView() {
        t_tab = findViewById(R.id.t_tab);
        v_pager = findViewById(R.id.v_pager);
        tv_menu = findViewById(R.id.tv_menu);

        // The header's right button starts creation of a new template.
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                newly();
            }
        });
    }

    @Override
    protected void setUpData(Bundle savedInstanceState) {
        tv_right.setText("新增");

        store = new Store(context, StoreConstants.KEY_PRINTER);
        UserEntity user = PrinterManager.getInstance().getUserEntity();
        // The database wrapper is initialised for the user's company here, before loadData opens
        // it.
        DataBaseWrapper.getInstance().init(context, user.getCompanyId());
        // The flag defaults to true when nothing is stored, so the built-in printer types come
        // first, followed by any stored types.
        boolean initFlag = store.getBoolean(PrinterAuxiliary.getStoreListInitKey(user.getCompanyId()), true);
        if (initFlag) {
            listData.addAll(PrinterAuxiliary.getDefalutPrinterType());
        }

        List<SetTypeEntity> list = (List<SetTypeEntity>) store.getList(PrinterAuxiliary.getStoreListKey(user.getCompanyId()), SetTypeEntity.class);
        if (list != null) {
            listData.addAll(list);
        }
        loadData();
    }

    void loadData() {
        showLoading();
        if (templateEntities != null) {
            templateEntities.clear();
        }

        // subscribeOn(io) runs this block off the main thread, and observeOn(mainThread) delivers
        // the callbacks to the UI. Views are only appended here, so callers must clear
        // pageChildSourceViews first to avoid duplicates.
        Observable.create(new ObservableOnSubscribe() {
            @Override
            public void subscribe(ObservableEmitter emitter) throws Exception {
                DataBaseWrapper.getInstance().open();
                templateEntities = DataBaseWrapper.getInstance().getDataBaseSqlite().queryTemplateEntity();
                for (int i = 0; i < templateEntities.size(); i++) {
                    TemplateEntity templateEntity = templateEntities.get(i);
                    templateEntity.setModelEntities(DataBaseWrapper.getInstance().getDataBaseSqlite().queryModelEntity(templateEntity.getNumber()));

                    View view = PrinterAuxiliary.getPageTemplateChild(context, templateEntity);
                    view.setTag(templateEntity);
                    pageChildSourceViews.add(view);
                }
                DataBaseWrapper.getInstance().close();

                // The emitted value is ignored by the observer; only completion or an error
                // matters.
                emitter.onNext(0);
                emitter.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {

            }

            @Override
            public void onError(Throwable e) {
                showContent();
                Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                // The adapter is built while pageChildViews is still empty;
                // notifyPageDataChanged(-1) then fills it with every template and sets the titles.
                adapter = new ViewPagerAdapter(getPagerTitle(), pageChildViews);
                v_pager.setAdapter(adapter);
                t_tab.setupWithViewPager(v_pager);
                notifyPageDataChanged(-1);

                // After an unfiltered reload, source indices equal pager positions. So a new
                // template, appended last, is shown with size()-1, and an edited one is shown with
                // currentTempPos.
                if (EditType.EDIT_NEW.val() == editType) {
                    v_pager.setCurrentItem(pageChildViews.size() - 1, true);
                } else if (EditType.EDIT_CHANGE.val() == editType) {
                    v_pager.setCurrentItem(currentTempPos, true);
                }

                editType = -1;
                showContent();
            }
        });
    }

    /**
     * Titles follow pageChildViews order, read from each view's tag, so they stay aligned with the
     * pages.
     */
    List getPagerTitle() {
        List titles = new ArrayList();
        for (View view : pageChildViews) {
            TemplateEntity templateEntity = (TemplateEntity) view.getTag();
            titles.add(templateEntity.getTemplateName());
        }
        return titles;
    }

    /**
     * A type of -1 keeps every view; any other value keeps only templates whose model type equals
     * it. For example, with model types [1, 2, 2] and type 2, two pages remain. The adapter is
     * notified once with the emptied list and again after the list is refilled and the titles are
     * reset.
     */
    void notifyPageDataChanged(int type) {
        if (pageChildViews != null) {
            pageChildViews.clear();
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        for (View view : pageChildSourceViews) {
            TemplateEntity templateEntity = (TemplateEntity) view.getTag();
            if (type == templateEntity.getModelType() || type == -1) {
                pageChildViews.add(view);
            }
        }

        if (adapter != null) {
            adapter.setTitles(getPagerTitle());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Picking the "默认全部" entry clears the filter with -1. Any other pick looks up listData at the
     * selected index to get the template type to filter by.
     */
    public void menu(View view) {
        new MaterialDialog.Builder(this).title("模板类型")
                .positiveText("确认").negativeText("取消")
                .contentColor(ContextCompat.getColor(context, R.color.sdk_printer_black_level_one))
                .positiveColorRes(R.color.sdk_printer_black_level_one)
                .negativeColorRes(R.color.sdk_printer_black_level_one)
                .items(PrinterAuxiliary.getPrinterMenuTypeData(listData)).itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                tv_menu.setText(text);
                int type = -1;
                if (!"默认全部".equals(text.toString())) {
                    type = listData.get(which).getTemplateType();
                }

                notifyPageDataChanged(type);
            }
        }).show();
    }

    /**
     * Request code 101 is shared with editing; onActivityResult reloads for any non-null result
     * data on that code.
     */
    void newly() {
        TemplateEntity templateEntity = new TemplateEntity(true);
        Intent intent = new Intent(context, TemplateNewActivity.class);
        intent.putExtra("param_arg0", EditType.EDIT_NEW.val());
        intent.putExtra("param_arg1", templateEntity);
        startActivityForResult(intent, 101);
    }

    public void edit(View view) {
        new MaterialDialog.Builder(this).title("修改提示")
                .positiveText("确认").negativeText("取消")
                .contentColor(ContextCompat.getColor(context, R.color.sdk_printer_black_level_one))
                .positiveColorRes(R.color.sdk_printer_black_level_one)
                .negativeColorRes(R.color.sdk_printer_black_level_one)
                .content("请确认是否修改此模板").onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {

                // This maps the filtered page back to its full-list index by view identity. For
                // example, with source [A, B, C, D] filtered to [B, D] and page 1 showing D,
                // currentTempPos becomes 3.
                currentTempPos = pageChildSourceViews.indexOf(pageChildViews.get(v_pager.getCurrentItem()));
                // The editor receives the entity returned by onCopyNullModelTemplate for the
                // current page's tag, not the tag object itself.
                TemplateEntity templateEntity = TemplateEntity.onCopyNullModelTemplate((TemplateEntity) pageChildViews.get(v_pager.getCurrentItem()).getTag());
                Intent intent = new Intent(context, TemplateNewActivity.class);
                intent.putExtra("param_arg0", EditType.EDIT_CHANGE.val());
                intent.putExtra("param_arg1", templateEntity);
                startActivityForResult(intent, 101);
            }
        }).show();
    }

    public void delete(View view) {
        new MaterialDialog.Builder(this).title("删除提示")
                .positiveText("确认").negativeText("取消")
                .contentColor(ContextCompat.getColor(context, R.color.sdk_printer_black_level_one))
                .positiveColorRes(R.color.sdk_printer_black_level_one)
                .negativeColorRes(R.color.sdk_printer_black_level_one)
                .content("请确认是否删除此模板").onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                // the pager may show a filtered subset, so take the entity from the current page
                final View currentView = pageChildViews.get(v_pager.getCurrentItem());
                // Captured before the async work starts, so completion removes the same view and
                // entity even if the user swipes meanwhile.
                final TemplateEntity currentEntity = (TemplateEntity) currentView.getTag();
                Observable.create(new ObservableOnSubscribe() {
                    @Override
                    public void subscribe(ObservableEmitter emitter) throws Exception {
                        DataBaseWrapper.getInstance().open();
                        // The finally block closes the database even when a delete throws; the
                        // exception then reaches onError, and nothing is removed from the lists.
                        try {
                            DataBaseWrapper.getInstance().getDataBaseSqlite().deleteTemplateEntity(currentEntity);
                            DataBaseWrapper.getInstance().getDataBaseSqlite().deleteModelEntitys(currentEntity);
                        } finally {
                            DataBaseWrapper.getInstance().close();
                        }

                        emitter.onNext(0);
                        emitter.onComplete();
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        // The deletion is mirrored in memory instead of reloading. Because both
                        // view lists hold the same object, removing it by identity drops it from
                        // the shown and the full lists alike.
                        View view = currentView;
                        templateEntities.remove(currentEntity);
                        pageChildViews.remove(view);
                        pageChildSourceViews.remove(view);

                        adapter.setTitles(getPagerTitle());
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 101:
                if (data != null) {
                    // Only results that carry data trigger a reload. The resultCode is compared
                    // with the EditType values after loading to choose the page to show.
                    editType = resultCode;
                    if (pageChildSourceViews != null) {
                        // Both lists are cleared because loadData appends to pageChildSourceViews
                        // and notifyPageDataChanged refills pageChildViews.
                        pageChildSourceViews.clear();
                    }
                    if (pageChildViews != null) {
                        pageChildViews.clear();
                    }

                    adapter.notifyDataSetChanged();
                    loadData();
                }
                break;
        }
    }
}
