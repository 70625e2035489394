package android.wmwh.com.payments;

import android.util.SparseIntArray;
import android.view.View;
import android.wmwh.com.payments.binding.AddPaymentFragmentBindingImpl;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.c {

  /**
   * Keys are looked up as the layoutId argument of b and c. An unregistered key yields 0, which is
   * treated as not handled.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(1);

  static {
    layoutIdMap.put(PaymentViewIds.titleViewId, 1);
  }

  @Override
  public List<androidx.databinding.c> a() {
    // Returns one further mapper, the base-adapters mapper, alongside this one.
    ArrayList<androidx.databinding.c> list = new ArrayList<>(1);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return list;
  }

  @Override
  public ViewDataBinding b(d_2 component, View view, int layoutId) {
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
  public ViewDataBinding c(d_2 component, View[] views, int layoutId) {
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
  public int d(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = ViewIdLookup.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class: its map is filled the first time d reaches it.
   */
  private static class ViewIdLookup {
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(1);

    static {
      tagToLayoutId.put("layout/add_payment_fragment_0", PaymentViewIds.titleViewId);
    }
  }
}
