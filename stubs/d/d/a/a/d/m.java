// Stand-in for the chart library's line data (obfuscated d.d.a.a.d.m): an x axis of labelled
// indexes 0..labels-1 and the points (x, y) drawn on it.
package d.d.a.a.d;

import java.util.ArrayList;
import java.util.List;

public class m {
    private final String[] xLabels;
    private final List<float[]> entries = new ArrayList<>();

    public m(String[] xLabels) {
        this.xLabels = xLabels;
    }

    public void addEntry(float x, float y) {
        entries.add(new float[]{x, y});
    }

    public int getXCount() {
        return xLabels.length;
    }

    public String getXLabel(int x) {
        return xLabels[x];
    }

    public int getEntryCount() {
        return entries.size();
    }

    public float getX(int i) {
        return entries.get(i)[0];
    }

    public float getY(int i) {
        return entries.get(i)[1];
    }
}
