package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Request key to the consumers waiting for that request's result.
 */
public final class KeyedMap extends HashMap<String, ArrayList<ValueConsumer>> {
}
