/*
 * Deprecated listener contract that extends four other interfaces and adds its own callbacks
 * taking statistics objects, errors, long timing values, names with two longs, and l7.p1_2 inputs
 * paired with j_2 results. S takes a c_2, and m0 takes a j3_2 together with a Looper. The p7.f_2
 * parameters are written with their package because the simple name f_2 is taken here by the
 * imported l9.f_2.
 */
package m7;

import android.os.Looper;

import java.util.List;

import l7.j3_2;

import l9.f_2;

import o8.c0_2;
import o8.j0_2;

import p7.j_2;

import q7.w_2;

@Deprecated
public interface a_2 extends j3_2.d_2, j0_2, f_2.a_2, w_2 {
    void A(p7.f_2 stats);

    void C(long value);

    void E(Exception error);

    void G(Exception error);

    void I(int first, long second, long third);

    void J(p7.f_2 stats);

    void K(long first, int second);

    void S(c_2 listener);

    void W();

    void a();

    void d(Exception error);

    void f(l7.p1_2 input, j_2 result);

    void l(String name);

    void l0(List<c0_2.b_2> ids, c0_2.b_2 id);

    void m0(j3_2 source, Looper looper);

    void p(String name, long first, long second);

    void r(p7.f_2 stats);

    void s(l7.p1_2 input, j_2 result);

    void t(String name);

    void u(String name, long first, long second);

    void v(int first, long second);

    void y(p7.f_2 stats);

    void z(Object target, long value);
}
