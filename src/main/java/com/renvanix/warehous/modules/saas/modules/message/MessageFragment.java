/*
 * Shows the message tab: it sets the tab title and sets up a pull-to-refresh control whose
 * listener only stops the spinner, so a pull loads nothing. onAttach only defers to the base
 * class, and no presenter is attached here.
 */
package com.renvanix.warehous.modules.saas.modules.message;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;

import com.renvanix.warehous.R;
import com.renvanix.warehous.modules.base.BaseFragment;

import butterknife.BindView;

public class MessageFragment extends BaseFragment<MessagePresenter> implements MessageContract.View {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout srl_refresh;

    @Override
    public int getLayout() {
        return R.layout.fragment_message;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        setFragmentTitle(getString(R.string.main_bottom_message));

        // The spinner arrow takes the dark orange colour resource.
        srl_refresh.setColorSchemeColors(getResources().getColor(R.color.orange_dark));
        srl_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is switched off at once; no data is fetched, so each pull ends as
                // soon as it starts.
                srl_refresh.setRefreshing(false);
            }
        });



    }
}
