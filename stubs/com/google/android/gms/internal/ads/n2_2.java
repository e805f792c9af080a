// Stand-in for a Google Mobile Ads internal request reporter: builds a report of a request's result and sends it.
package com.google.android.gms.internal.ads;

public class n2_2 {
    public Object w;
    public a_3 x;
    public b_3 y;
    public c_3 z;

    public static class a_3 {
        public Object data;
    }

    public interface b_3 {
        Object build(Object request, a_3 response, boolean success, String tag, String result, Object data);
    }

    public interface c_3 {
        void report(Object report);
    }
}
