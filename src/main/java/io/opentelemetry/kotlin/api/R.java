package io.opentelemetry.kotlin.api;

public final class R {
}
