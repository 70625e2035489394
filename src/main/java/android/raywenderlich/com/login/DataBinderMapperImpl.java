package android.raywenderlich.com.login;

import android.raywenderlich.com.login.binding.LoginWithEmailFragmentBindingImpl;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * SparseIntArray.get returns 0 for an unregistered key, so 0 means this mapper does not handle
   * that layout; registered entries must use codes above 0.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(1);

  static {
    layoutIdMap.put(R.layout.login_with_email_fragment, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns one further mapper, the base-adapters mapper, alongside this one.
    ArrayList<DataBinderMapper> list = new ArrayList<>(1);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return list;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int id = layoutIdMap.get(layoutId);
    if (id > 0) {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (id == 1) {
        // The tag must match exactly. A registered layout with any other tag throws rather than
        // returning null.
        if ("layout/login_with_email_fragment_0".equals(tag)) {
          return new LoginWithEmailFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException(
            "The tag for login_with_email_fragment is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Never builds a binding from several roots. It returns null after the tag check, and also for
    // a null or empty array.
    if (views == null || views.length == 0) {
      return null;
    }
    int id = layoutIdMap.get(layoutId);
    if (id > 0) {
      Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The module's only binding id is 0, "_all".
    return localId == 0 ? "_all" : null;
  }

  /**
   * Nested holder: its map is filled on first use of the class, not when the mapper loads.
   */
  private static class LayoutIdLookup {
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(1);

    static {
      tagToLayoutId.put("layout/login_with_email_fragment_0", R.layout.login_with_email_fragment);
    }
  }
}
