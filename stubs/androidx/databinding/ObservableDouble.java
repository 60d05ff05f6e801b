// Stands in for androidx.databinding:databinding-runtime's ObservableDouble.
package androidx.databinding;

/**
 * Unlike the library's class, not Parcelable or Serializable.
 */
public class ObservableDouble extends BaseObservable {
    private double mValue;

    public ObservableDouble(double value) {
        mValue = value;
    }

    public ObservableDouble() {
    }

    public double get() {
        return mValue;
    }

    public void set(double value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
