package io.opentelemetry.kotlin.java.typealiases;

public final class R {
}
