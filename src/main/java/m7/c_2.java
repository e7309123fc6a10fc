/*
 * Deprecated listener contract in which every callback but one receives an a_2 event record first,
 * followed by values specific to that callback. The exception is c, which receives a j3_2 and a
 * b_2 holding a filtered set of events. a_2 is an immutable ten-field record with field-by-field
 * equality. b_2 pairs a p_2 flag set with a SparseArray of a_2 records, keeping only the entries
 * under keys the flags yield. The static methods in the package class m7.b_2 have argument lists
 * that match most of these callbacks.
 */
package m7;

import android.util.SparseArray;

import j9.z_2;

import java.io.IOException;
import java.util.List;

import l7.f3_2;
import l7.h2_2;
import l7.h4_2;
import l7.i3_2;
import l7.j3_2;
import l7.m4_2;
import l7.r_2;
import l7.x1_2;

import m9.p_2;

import n9.e0_2;

import o8.c0_2;
import o8.u_2;
import o8.x_2;

import p7.f_2;
import p7.j_2;

import wc.k_2;

@Deprecated
public interface c_2 {
    void A(a_2 event, int first, long second, long third);

    @Deprecated
    void B(a_2 event, boolean flag);

    @Deprecated
    void C(a_2 event, boolean flag, int value);

    void D(a_2 event, long value);

    void E(a_2 event, Object target, long value);

    void F(a_2 event, f_2 stats);

    @Deprecated
    void G(a_2 event, l7.p1_2 input);

    void H(a_2 event, Exception error);

    void I(a_2 event, e8.a_2 config);

    void J(a_2 event);

    void K(a_2 event, int value);

    void L(a_2 event, f3_2 status);

    void M(a_2 event, x_2 data);

    void N(a_2 event, x_2 data);

    void O(a_2 event);

    void P(a_2 event, e0_2 shape);

    void Q(a_2 event, String name, long first, long second);

    void R(a_2 event);

    @Deprecated
    void T(a_2 event);

    void U(a_2 event, f3_2 status);

    void V(a_2 event);

    void W(a_2 event, int value, boolean flag);

    void X(a_2 event, f_2 stats);

    void Y(a_2 event, m4_2 group);

    void Z(a_2 event, h2_2 info);

    @Deprecated
    void a(a_2 event, int value);

    void a0(a_2 event, boolean flag, int value);

    void b(a_2 event, j3_2.b_2 options);

    void b0(a_2 event, Exception error);

    /**
     * Here b_2 names the nested c_2.b_2, which shadows the package class m7.b_2 inside this
     * interface.
     */
    void c(j3_2 source, b_2 events);

    void c0(a_2 event, int first, long second);

    void d(a_2 event, z_2 spec);

    @Deprecated
    void d0(a_2 event);

    void e(a_2 event, l7.p1_2 input, j_2 result);

    void e0(a_2 event, boolean flag);

    void f(a_2 event, String name);

    void f0(a_2 event, int value);

    void g0(a_2 event, boolean flag);

    void h(a_2 event, int value);

    void h0(a_2 event, Exception error);

    @Deprecated
    void i0(a_2 event, int first, int second, int third, float factor);

    void j(a_2 event, r_2 details);

    void j0(a_2 event, String name, long first, long second);

    /**
     * k is the only callback that gets an IOException along with the u_2 and x_2, and its boolean
     * follows the exception.
     */
    void k(a_2 event, u_2 task, x_2 data, IOException error, boolean flag);

    @Deprecated
    void k0(a_2 event, String name, long value);

    void l(a_2 event, long first, int second);

    void l0(a_2 event, u_2 task, x_2 data);

    void m(a_2 event, f_2 stats);

    void n(a_2 event, int first, int second);

    void n0(a_2 event);

    void o(a_2 event, int value);

    void o0(a_2 event, int first, long second, long third);

    void p(a_2 event, i3_2 state);

    void p0(a_2 event, f_2 stats);

    void q(a_2 event, String name);

    void q0(a_2 event, int value);

    void r(a_2 event, boolean flag);

    void r0(a_2 event, u_2 task, x_2 data);

    void s(a_2 event, j3_2.e_2 first, j3_2.e_2 second, int value);

    @Deprecated
    void s0(a_2 event, String name, long value);

    @Deprecated
    void t(a_2 event, l7.p1_2 input);

    void t0(a_2 event, x1_2 item, int value);

    void u(a_2 event, z8.f_2 text);

    void v(a_2 event, l7.p1_2 input, j_2 result);

    void w(a_2 event, Exception error);

    @Deprecated
    void x(a_2 event, List<z8.b_2> items);

    void y(a_2 event, boolean flag);

    void z(a_2 event, u_2 task, x_2 data);

    /**
     * Every field is final and set once in the constructor. Fields b to e and f to i repeat the
     * same four types (h4_2, int, c0_2.b_2, long), with a and j as the single longs before and
     * after them.
     */
    final class a_2 {
        public final long a;
        public final h4_2 b;
        public final int c;
        public final c0_2.b_2 d;
        public final long e;
        public final h4_2 f;
        public final int g;
        public final c0_2.b_2 h;
        public final long i;
        public final long j;

        /**
         * Arguments map in order to fields a through j. Any two of the four long arguments (a, e,
         * i, j) can be swapped without a compile error, so call sites must keep the order.
         */
        public a_2(long start, h4_2 source, int index, c0_2.b_2 id, long offset, h4_2 currentSource,
                int currentIndex, c0_2.b_2 currentId, long currentOffset, long total) {
            a = start;
            b = source;
            c = index;
            d = id;
            e = offset;
            f = currentSource;
            g = currentIndex;
            h = currentId;
            i = currentOffset;
            j = total;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // This compares exact classes rather than using instanceof, so only another a_2 can be
            // equal.
            if (o != null && a_2.class == o.getClass()) {
                a_2 other = (a_2) o;
                // The six primitive fields are compared with == first, and the four object fields
                // through k_2.a only after those all match.
                return a == other.a && c == other.c && e == other.e && g == other.g && i == other.i
                        && j == other.j && k_2.a(b, other.b) && k_2.a(d, other.d) && k_2.a(f, other.f)
                        && k_2.a(h, other.h);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Feeds k_2.b the same ten fields that equals compares, so a field added to one method
            // must be added to the other.
            return k_2.b(a, b, c, d, e, f, g, h, i, j);
        }
    }

    final class b_2 {
        /**
         * a is the flag set that decides which keys exist, and b holds one a_2 per key that was
         * copied from the events passed in.
         */
        private final p_2 a;
        private final SparseArray<a_2> b;

        public b_2(p_2 flags, SparseArray<a_2> events) {
            a = flags;
            // Keep only the entries whose keys are present in the flag set.
            SparseArray<a_2> mapped = new SparseArray<>(flags.d());
            // Walks flag positions 0 to d()-1 and turns each position into a key with c(i). For
            // example, if d() is 2, c(0) is 3 and c(1) is 7, only the events under keys 3 and 7
            // are copied, in that order.
            for (int i = 0; i < flags.d(); i++) {
                int key = flags.c(i);
                // SparseArray.append is cheapest when keys arrive in increasing order and
                // otherwise falls back to an ordinary insert, so a repeated key replaces the
                // earlier entry.
                mapped.append(key, m9.a_2.e(events.get(key)));
            }
            b = mapped;
        }

        public boolean a(int i) {
            // The answer comes from the flag set alone, not from whether an event was stored for
            // i.
            return a.a(i);
        }

        public int b(int i) {
            // This maps a position to a key with the same mapping the constructor used, so c(b(i))
            // fetches the event copied for position i.
            return a.c(i);
        }

        public a_2 c(int i) {
            // Lookup is by key, not position, and a key outside the flags gives null from
            // SparseArray.get before m9.a_2.e is applied.
            return m9.a_2.e(b.get(i));
        }

        public int d() {
            // This counts flag positions, which equals the number of stored entries only when c
            // yields distinct keys.
            return a.d();
        }
    }
}
