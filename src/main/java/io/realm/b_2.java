/*
 * Specializes p for byte[] elements: c, m, u and i cast to or from byte[] and forward to
 * same-shaped calls on b, d checks a value's type, and h reports false.
 */
package io.realm;

import javax.annotation.Nullable;
import io.realm.internal.OsList;

import java.util.Locale;

final class b_2 extends p<byte[]>
{
    b_2(BaseRealm realm, OsList osList, Class<byte[]> clazz) {
        super(realm, osList, clazz);
    }


    @Override
    public void c(Object object) {
        b.a((byte[]) object);
    }

    @Override
    protected void d(@Nullable Object object) {
        // Null is accepted without error; only non-null values of another class are rejected.
        if (object == null) {
            return;
        }
        if (!(object instanceof byte[])) {
            // For example, passing a String yields "Unacceptable value type. Acceptable: byte[],
            // actual: java.lang.String ."
            throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                    "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                    CLASS_NAME,
                    object.getClass().getName()));
        }
    }

    @Override
    public void m(int i, Object object) {
        b.r(i, (byte[]) object);
    }

    @Override
    protected void u(int i, Object object) {
        b.I(i, (byte[]) object);
    }

    @Override
    @Nullable
    public byte[] i(int index) {
        return (byte[]) b.q(index);
    }

    private final static String CLASS_NAME = "byte[]";

    @Override
    public boolean h() {
        return false;
    }
}
