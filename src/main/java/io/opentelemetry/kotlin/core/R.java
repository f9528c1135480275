package io.opentelemetry.kotlin.core;

public final class R {
}
