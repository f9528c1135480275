package io.opentelemetry.kotlin.platform.implementations;

public final class R {
}
