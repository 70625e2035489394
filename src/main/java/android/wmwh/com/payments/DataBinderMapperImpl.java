package android.wmwh.com.payments;

import android.util.SparseIntArray;
import android.view.View;
import android.wmwh.com.payments.binding.AddPaymentFragmentBindingImpl;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are looked up as the layoutId argument of getDataBinder. An unregistered key yields 0, which is
   * treated as not handled.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(1);

  static {
    layoutIdMap.put(R.layout.add_payment_fragment, 1);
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
        // Only this exact tag creates the binding. Any other tag on a registered id throws instead
        // of returning null.
        if ("layout/add_payment_fragment_0".equals(tag)) {
          return new AddPaymentFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException(
            "The tag for add_payment_fragment is invalid. Received: " + tag);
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
   * Holder class: its map is filled the first time getLayoutId reaches it.
   */
  private static class LayoutIdLookup {
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(1);

    static {
      tagToLayoutId.put("layout/add_payment_fragment_0", R.layout.add_payment_fragment);
    }
  }
}
