package tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.fragment.NavHostFragment;

import com.drarelor.supdownloader.R;

/**
 * Hosts one bottom-nav tab: a NavHostFragment for the graph in argument "navigationId", so each
 * tab keeps its own back stack. The NavHostFragment is added once the view exists; after
 * recreation the child fragment manager restores it.
 */
public class FragmentStackHostFragment extends Fragment {
    public static int companionMarker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentContainerView view = new FragmentContainerView(inflater.getContext());
        view.setId(R.id.stack_host_container);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (getChildFragmentManager().findFragmentById(R.id.stack_host_container) == null) {
            NavHostFragment host = NavHostFragment.create(requireArguments().getInt("navigationId"));
            getChildFragmentManager().beginTransaction().replace(R.id.stack_host_container, host)
                    .setPrimaryNavigationFragment(host).commitNow();
        }
    }
}
