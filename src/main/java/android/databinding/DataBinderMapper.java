package android.databinding;

import android.view.View;

import com.dorvorio.taskearn.R;
import com.dorvorio.taskearn.databinding.FragmentInviteBinding;
import com.dorvorio.taskearn.databinding.FragmentNotificationBinding;
import com.dorvorio.taskearn.databinding.FragmentTaskBinding;
import com.dorvorio.taskearn.databinding.FragmentWalletBinding;

// What an Android build generates for the data binding library: the binding class of each bound layout.
public class DataBinderMapper {
    public static int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.fragment_invite:
                return new FragmentInviteBinding(bindingComponent, view);
            case R.layout.fragment_notification:
                return new FragmentNotificationBinding(bindingComponent, view);
            case R.layout.fragment_task:
                return new FragmentTaskBinding(bindingComponent, view);
            case R.layout.fragment_wallet:
                return new FragmentWalletBinding(bindingComponent, view);
        }
        return null;
    }

    // no bound layout has a merge root
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    // the bound layouts carry no binding tags
    public int getLayoutId(String tag) {
        return 0;
    }

    // the layouts bind no variables through BR
    public String convertBrIdToString(int id) {
        return null;
    }
}
