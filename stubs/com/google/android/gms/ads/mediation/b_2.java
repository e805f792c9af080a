// Stand-in for a Google Mobile Ads mediation callback told of a load failure.
package com.google.android.gms.ads.mediation;

import errors.LoadError;

public interface b_2 {
    void f(LoadError error);
}
