package io.realm;

import com.ellelor.hsa_library.model.Junction;
import com.ellelor.hsa_library.model.TrailPoint;

public interface v1 {
    public void C(String value);

    public void D(String value);

    public void D5(boolean value);

    public void J5(double value);

    /**
     * L5 and N5 return i0 lists of TrailPoint and Junction. Z3 and n3 take lists of the same
     * element types.
     */
    public i0<TrailPoint> L5();

    public i0<Junction> N5();

    public float O2();

    public void Q0(boolean value);

    public void R1(float value);

    public double T4();

    public boolean U3();

    public void U4(String value);

    public void V4(double value);

    public void Z3(i0<TrailPoint> value);

    public double Z5();

    public String b2();

    public double k();

    public String l();

    public void n(String value);

    public void n3(i0<Junction> value);

    public void o(double value);

    public void o2(int value);

    public String s();

    public String x();

    public int y0();

    public boolean z1();
}
