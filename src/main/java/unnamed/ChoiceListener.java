/*
 * Marker interface that adds no members to those of Reflective.
 */
package unnamed;

public interface ChoiceListener extends Reflective {
}
