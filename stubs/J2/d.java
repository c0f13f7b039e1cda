// Stand-in for Firebase's JsonDataEncoderBuilder (object and value encoders, fallback, nulls).
package J2;

import java.util.HashMap;
import java.util.Map;

public class d {
    public final Map<Class<?>, Object> a = new HashMap<>();
    public final Map<Class<?>, Object> b = new HashMap<>();
    public Object c;
    public boolean d;
}
