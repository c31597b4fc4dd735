// Stand-in for a wheel-picker library's array adapter (not served by any registry here).
package w1;

import java.util.List;

public class a_2<T> {
    private final List<T> items;

    public a_2(List<T> items) {
        this.items = items;
    }

    public Object getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : "";
    }

    public int indexOf(Object o) {
        return items.indexOf(o);
    }
}
