package io.opentelemetry.kotlin.api.ext;

public final class R {
}
