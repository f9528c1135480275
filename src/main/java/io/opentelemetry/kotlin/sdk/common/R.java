package io.opentelemetry.kotlin.sdk.common;

public final class R {
}
