package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.droidsoft.onfwa.R;
import com.selrania.databinding.AddContactBindingImpl;
import com.selrania.databinding.ChooseNumberBinding;
import com.selrania.databinding.HelpDrawerBindingImpl;
import com.selrania.databinding.LoginProgressBindingImpl;
import com.selrania.databinding.MyNumbersBindingImpl;
import com.selrania.databinding.PhoneNumberItemBindingImpl;
import com.selrania.databinding.ReportBindingImpl;
import com.selrania.databinding.UpdateDialogBindingImpl;
import com.selrania.databinding.WelcomeBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The mapper DataBindingUtil loads: the app's own layouts, then the login and payments modules'
 * mappers (and, through them, the base adapters' mapper).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

  DataBinderMapperImpl() {
    addMapper(new AppMapper());
  }

  /**
   * Maps each bound layout of the app to its binding class. The root view of each layout carries
   * the tag "layout/<name>_0", which getLayoutId reads back and getDataBinder checks.
   */
  static class AppMapper extends DataBinderMapper {

    private static final int LAYOUT_ACTIVITY_LOGIN = 1;
    private static final int LAYOUT_LOGIN_FRAGMENT = 2;
    private static final int LAYOUT_ACTIVITY_LOCKDOWN = 3;
    private static final int LAYOUT_ACTIVITY_HELP_CENTER = 4;
    private static final int LAYOUT_ACTIVITY_MY_NUMBERS = 5;
    private static final int LAYOUT_ADD_A_NUMBER_EMPTY_VIEW = 6;
    private static final int LAYOUT_FRAGMENT_REPORT_PROBLEM = 7;
    private static final int LAYOUT_CONTACT_PROBLEM_ITEM = 8;
    private static final int LAYOUT_ACTIVITY_PROBLEM = 9;

    private static final SparseIntArray LAYOUTS = new SparseIntArray(9);
    private static final HashMap<String, Integer> TAGS = new HashMap<>(9);

    static {
      add(R.layout.activity_login, "activity_login", LAYOUT_ACTIVITY_LOGIN);
      add(R.layout.login_fragment, "login_fragment", LAYOUT_LOGIN_FRAGMENT);
      add(R.layout.activity_lockdown, "activity_lockdown", LAYOUT_ACTIVITY_LOCKDOWN);
      add(R.layout.activity_help_center, "activity_help_center", LAYOUT_ACTIVITY_HELP_CENTER);
      add(R.layout.activity_my_numbers, "activity_my_numbers", LAYOUT_ACTIVITY_MY_NUMBERS);
      add(R.layout.add_a_number_empty_view, "add_a_number_empty_view", LAYOUT_ADD_A_NUMBER_EMPTY_VIEW);
      add(R.layout.fragment_report_problem, "fragment_report_problem", LAYOUT_FRAGMENT_REPORT_PROBLEM);
      add(R.layout.contact_problem_item, "contact_problem_item", LAYOUT_CONTACT_PROBLEM_ITEM);
      add(R.layout.activity_problem, "activity_problem", LAYOUT_ACTIVITY_PROBLEM);
    }

    private static void add(int layoutId, String name, int code) {
      LAYOUTS.put(layoutId, code);
      TAGS.put("layout/" + name + "_0", layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      int code = LAYOUTS.get(layoutId);
      if (code == 0) {
        return null;
      }
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (code) {
        case LAYOUT_ACTIVITY_LOGIN:
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginProgressBindingImpl(component, view);
          }
          break;
        case LAYOUT_LOGIN_FRAGMENT:
          if ("layout/login_fragment_0".equals(tag)) {
            return new WelcomeBinding(component, view);
          }
          break;
        case LAYOUT_ACTIVITY_LOCKDOWN:
          if ("layout/activity_lockdown_0".equals(tag)) {
            return new UpdateDialogBindingImpl(component, view);
          }
          break;
        case LAYOUT_ACTIVITY_HELP_CENTER:
          if ("layout/activity_help_center_0".equals(tag)) {
            return new HelpDrawerBindingImpl(component, view);
          }
          break;
        case LAYOUT_ACTIVITY_MY_NUMBERS:
          if ("layout/activity_my_numbers_0".equals(tag)) {
            return new MyNumbersBindingImpl(component, view);
          }
          break;
        case LAYOUT_ADD_A_NUMBER_EMPTY_VIEW:
          if ("layout/add_a_number_empty_view_0".equals(tag)) {
            return new AddContactBindingImpl(component, view);
          }
          break;
        case LAYOUT_FRAGMENT_REPORT_PROBLEM:
          if ("layout/fragment_report_problem_0".equals(tag)) {
            return new ChooseNumberBinding(component, view);
          }
          break;
        case LAYOUT_CONTACT_PROBLEM_ITEM:
          if ("layout/contact_problem_item_0".equals(tag)) {
            return new PhoneNumberItemBindingImpl(component, view);
          }
          break;
        case LAYOUT_ACTIVITY_PROBLEM:
          if ("layout/activity_problem_0".equals(tag)) {
            return new ReportBindingImpl(component, view);
          }
          break;
        default:
          return null;
      }
      throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // No app layout has a <merge> root, so none is bound from several root views.
      return null;
    }

    @Override
    public int getLayoutId(String tag) {
      if (tag == null) {
        return 0;
      }
      Integer layoutId = TAGS.get(tag);
      return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
      // The app's layouts bind no variables.
      return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
      List<DataBinderMapper> result = new ArrayList<>(2);
      result.add(new android.raywenderlich.com.login.DataBinderMapperImpl());
      result.add(new android.wmwh.com.payments.DataBinderMapperImpl());
      return result;
    }
  }
}
