/*
 * Creates a new mutable message by casting the given default instance to GeneratedMessageLite and
 * asking it for NEW_MUTABLE_INSTANCE through dynamicMethod.
 */
package com.google.protobuf;

import unnamed.InstanceCreator;

public final class z implements InstanceCreator {
  public z() {}

  @Override
  public Object newMutableInstance(Object defaultInstance) {
    final GeneratedMessageLite<?, ?> message = (GeneratedMessageLite<?, ?>) defaultInstance;
    return message.dynamicMethod(GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE);
  }

  public z(int i) {}
}
