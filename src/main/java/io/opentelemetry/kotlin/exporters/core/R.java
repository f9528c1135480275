package io.opentelemetry.kotlin.exporters.core;

public final class R {
}
