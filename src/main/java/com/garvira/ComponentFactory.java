/*
 * Creates components by kind: kind 0, the shared INSTANCE, wraps the class StringDecryptor.toClass
 * gives for the type; any other kind returns a new EmptyComponent.
 */
package com.garvira;

public final class ComponentFactory implements ComponentCreator {
    public static final ComponentFactory INSTANCE = new ComponentFactory(0);
    public final int kind;

    public ComponentFactory(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Component create(ComponentType type, CreationParams params) {
        switch (kind) {
            case 0: {
                return Components.wrap(StringDecryptor.toClass(type));
            }
            default: {
                return new EmptyComponent();
            }
        }
    }
}
