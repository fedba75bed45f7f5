/*
 * Lists TrackEntity records for the FTID passed in the fragment arguments. The presenter is
 * injected on attach, then attached to this view once the view exists. initData sets up the
 * RecyclerView around the shared DataList and asks the presenter to load. The loadSuccess and
 * loadFaild callbacks change DataList in place and refresh the adapter.
 */
package com.renvanix.warehous.modules.program.modules.application.comprehensive.trajectory;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment;
import com.renvanix.warehous.modules.program.adapter.TrajectoryAdapter;
import com.renvanix.warehous.modules.program.entity.TrackEntity;
import com.renvanix.warehous.utils.UIUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import butterknife.BindView;

public class TrajectoryFragment extends BaseFragment<TrajectoryPresenter> implements TrajectoryContract.View {

    private String ftid;
    private TrajectoryAdapter adapter;
    /**
     * The adapter keeps this same list object, so results are written into it in place and
     * followed by notifyDataSetChanged; assigning a new list would leave the adapter showing the
     * old one.
     */
    private List<TrackEntity> DataList = new ArrayList<>();

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @Override
    public int getLayout() {
        return R.layout.fragment_trajectory;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection fills presenter here, which must happen before onFragmentViewCreated reads it.
        fragmentComponent.inject(this);
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        // If injection left presenter null, nothing is loaded and the list stays empty.
        if (presenter == null) {
            return;
        } else {
            presenter.attachView(this);
        }
        // The key "param_arg1" carries the FTID; if the key is missing, null is passed on to the
        // presenter.
        ftid = getArguments().getString("param_arg1");
        initData();
    }

    private void initData() {
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new TrajectoryAdapter(DataList);
        rvList.setAdapter(adapter);
        // The adapter is attached before the request starts, so both callbacks always have an
        // adapter to notify.
        presenter.loadtFTTrackInfo(ftid);
    }


    @Override
    public void loadSuccess(List<TrackEntity> list) {
        if (list.size() > 0) {
            DataList.clear();
            DataList.addAll(list);
            // The list is shown in the reverse of the received order, so [A, B, C] appears as [C,
            // B, A].
            Collections.reverse(DataList);
        } else {
            // An empty result only shows a message and leaves any earlier items in place.
            UIUtils.showMsg(getActivity(), getString(R.string.load_empty));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadFaild(String msg) {
        // Unlike the empty-result case, a failure clears the items already shown.
        DataList.clear();
        UIUtils.showMsg(getActivity(), msg);
        adapter.notifyDataSetChanged();
    }


}
