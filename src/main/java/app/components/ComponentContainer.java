package app.components;

/** Holds the components that a ComponentFactory builds from. */
public interface ComponentContainer {
}
