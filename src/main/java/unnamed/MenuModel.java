package unnamed;

/** A menu's model, as menu callbacks receive it. */
public class MenuModel {
}
