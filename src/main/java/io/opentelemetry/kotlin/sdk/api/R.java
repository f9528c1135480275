package io.opentelemetry.kotlin.sdk.api;

public final class R {
}
