/*
 * Static handlers that do nothing: each takes a c_2 and a c_2.a_2 event record, followed by
 * arguments that repeat the tail of at least one c_2 callback. None of them reads a parameter, so
 * null arguments are harmless, and calls may come in any order or not at all. Several handlers
 * share the same signature and differ only by name, so a caller reaches the intended one solely
 * through that name.
 */
package m7;

import j9.z_2;

import java.util.List;

import l7.f3_2;
import l7.h2_2;
import l7.i3_2;
import l7.j3_2;
import l7.m4_2;
import l7.r_2;
import l7.x1_2;

import o8.u_2;
import o8.x_2;

import p7.f_2;
import p7.j_2;

// Empty default handlers for the listener interface c_2.
public final class b_2 {
    /**
     * A, B and C share the event, u_2 and x_2 argument list that c_2 uses for z, l0 and r0. Since
     * their signatures are identical, renaming or merging them changes which one a caller reaches.
     */
    public static void A(c_2 listener, c_2.a_2 event, u_2 task, x_2 data) {}

    public static void B(c_2 listener, c_2.a_2 event, u_2 task, x_2 data) {}

    public static void C(c_2 listener, c_2.a_2 event, u_2 task, x_2 data) {}

    @Deprecated
    public static void D(c_2 listener, c_2.a_2 event, boolean flag) {}

    public static void E(c_2 listener, c_2.a_2 event, x1_2 item, int value) {}

    public static void F(c_2 listener, c_2.a_2 event, h2_2 info) {}

    public static void G(c_2 listener, c_2.a_2 event, e8.a_2 config) {}

    public static void H(c_2 listener, c_2.a_2 event, boolean flag, int value) {}

    public static void I(c_2 listener, c_2.a_2 event, i3_2 state) {}

    public static void J(c_2 listener, c_2.a_2 event, int value) {}

    public static void K(c_2 listener, c_2.a_2 event, int value) {}

    public static void L(c_2 listener, c_2.a_2 event, f3_2 status) {}

    public static void M(c_2 listener, c_2.a_2 event) {}

    @Deprecated
    public static void N(c_2 listener, c_2.a_2 event, boolean flag, int value) {}

    @Deprecated
    public static void O(c_2 listener, c_2.a_2 event, int value) {}

    /**
     * P matches c_2.E: an arbitrary Object and a long, neither of which is read.
     */
    public static void P(c_2 listener, c_2.a_2 event, Object target, long value) {}

    public static void Q(c_2 listener, c_2.a_2 event, int value) {}

    @Deprecated
    public static void R(c_2 listener, c_2.a_2 event) {}

    public static void S(c_2 listener, c_2.a_2 event, boolean flag) {}

    public static void T(c_2 listener, c_2.a_2 event, boolean flag) {}

    public static void U(c_2 listener, c_2.a_2 event, int first, int second) {}

    public static void V(c_2 listener, c_2.a_2 event, int value) {}

    public static void W(c_2 listener, c_2.a_2 event, z_2 spec) {}

    public static void X(c_2 listener, c_2.a_2 event, m4_2 group) {}

    public static void Y(c_2 listener, c_2.a_2 event, x_2 data) {}

    /**
     * Z, a, j and v all take an event and an Exception, like c_2's H, b0, h0 and w. None rethrows
     * or records it, so an error passed in goes no further.
     */
    public static void Z(c_2 listener, c_2.a_2 event, Exception error) {}

    public static void a(c_2 listener, c_2.a_2 event, Exception error) {}

    @Deprecated
    public static void a0(c_2 listener, c_2.a_2 event, String name, long value) {}

    @Deprecated
    public static void b(c_2 listener, c_2.a_2 event, String name, long value) {}

    public static void b0(c_2 listener, c_2.a_2 event, String name, long first, long second) {}

    public static void c(c_2 listener, c_2.a_2 event, String name, long first, long second) {}

    public static void c0(c_2 listener, c_2.a_2 event, String name) {}

    public static void d(c_2 listener, c_2.a_2 event, String name) {}

    public static void d0(c_2 listener, c_2.a_2 event, f_2 stats) {}

    public static void e(c_2 listener, c_2.a_2 event, f_2 stats) {}

    public static void e0(c_2 listener, c_2.a_2 event, long first, int second) {}

    public static void f(c_2 listener, c_2.a_2 event, f_2 stats) {}

    @Deprecated
    public static void f0(c_2 listener, c_2.a_2 event, l7.p1_2 input) {}

    @Deprecated
    public static void g(c_2 listener, c_2.a_2 event, l7.p1_2 input) {}

    public static void g0(c_2 listener, c_2.a_2 event, l7.p1_2 input, j_2 result) {}

    public static void h(c_2 listener, c_2.a_2 event, l7.p1_2 input, j_2 result) {}

    @Deprecated
    public static void h0(c_2 listener, c_2.a_2 event, int first, int second, int third, float factor) {}

    public static void i(c_2 listener, c_2.a_2 event, long value) {}

    public static void j(c_2 listener, c_2.a_2 event, Exception error) {}

    public static void k(c_2 listener, c_2.a_2 event, int first, long second, long third) {}

    public static void l(c_2 listener, c_2.a_2 event, j3_2.b_2 options) {}

    @Deprecated
    public static void m(c_2 listener, c_2.a_2 event, List items) {}

    public static void n(c_2 listener, c_2.a_2 event, z8.f_2 text) {}

    public static void o(c_2 listener, c_2.a_2 event, r_2 details) {}

    public static void p(c_2 listener, c_2.a_2 event, int value, boolean flag) {}

    /**
     * q, r, s, t and w take nothing beyond the listener and the event, the same shape as c_2's J,
     * O, R, T, V, d0 and n0.
     */
    public static void q(c_2 listener, c_2.a_2 event) {}

    public static void r(c_2 listener, c_2.a_2 event) {}

    public static void s(c_2 listener, c_2.a_2 event) {}

    @Deprecated
    public static void t(c_2 listener, c_2.a_2 event) {}

    public static void u(c_2 listener, c_2.a_2 event, int value) {}

    public static void v(c_2 listener, c_2.a_2 event, Exception error) {}

    public static void w(c_2 listener, c_2.a_2 event) {}

    /**
     * x matches c_2.c0 with an int and a long. y and z, like D, S and T, are the boolean-only
     * handlers, five in all against c_2's five boolean callbacks B, e0, g0, r and y.
     */
    public static void x(c_2 listener, c_2.a_2 event, int first, long second) {}

    public static void y(c_2 listener, c_2.a_2 event, boolean flag) {}

    public static void z(c_2 listener, c_2.a_2 event, boolean flag) {}
}
