/*
 * Final BaseSpec subclass built empty or from an existing BaseSpec passed to the parent
 * constructor.
 */
package unnamed;

public final class CopyableSpec extends BaseSpec {
    public CopyableSpec() {
        super();
    }

    public CopyableSpec(BaseSpec original) {
        super(original);
    }
}
