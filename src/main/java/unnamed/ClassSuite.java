package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.Collections;
import java.util.List;

import org.junit.runners.model.InitializationError;

/**
 * Runner whose children are runners built from a list of classes, kept in the order given.
 */
public class ClassSuite extends GroupRunner<RunnerNode> {

  /**
   * Returns an empty suite.
   */
  public static RunnerNode createEmptySuite() {
    try {
      // With no classes and no root, the suite has no children.
      return new ClassSuite((Class<?>) null, new Class<?>[0]);
    } catch (InitializationError e) {
      Errors.fail("This shouldn't be possible");
    }
    return null;
  }

  @Inherited
  @Retention(RetentionPolicy.RUNTIME)
  @Target(ElementType.TYPE)
  public @interface SuiteClasses {

    Class<?>[] value();

  }

  public final List<RunnerNode> runners;

  /**
   * Create a suite for {@code suiteClasses} using the default runner builder.
   *
   * @param klass the root of the suite
   */
  public ClassSuite(Class<?> klass, Class<?>[] suiteClasses) throws InitializationError {
    this(klass, new DefaultRunnerBuilder().buildRunners(klass, suiteClasses));
  }

  /**
   * Create a suite without a root class.
   */
  public ClassSuite(RunnerBuilderBase builder, Class<?>[] classes) throws InitializationError {
    this((Class<?>) null, builder.buildRunners(null, classes));
  }

  /**
   * Returns the {@code @SuiteClasses} annotation for {@code klass}
   */
  public static Class<?>[] getSuiteClasses(Class<?> klass) throws InitializationError {
    SuiteClasses annotation = klass.getAnnotation(SuiteClasses.class);
    if (annotation == null) {
      // A class without the annotation cannot be run as a suite, and the error names that class.
      throw new InitializationError(String.format("class '%s' must have a SuiteClasses annotation",
          klass.getName()));
    }
    return annotation.value();
  }

  /**
   * Create a suite from the classes listed in the {@link SuiteClasses}
   * annotation of {@code klass}, built with {@code builder}.
   * */
  public ClassSuite(Class<?> klass, RunnerBuilderBase builder) throws InitializationError {
    this(builder, klass, getSuiteClasses(klass));
  }

  /**
   * Create a suite containing the tests in {@code classes}
   * @param builder builds runners for classes in the suite
   * @param klass the root of the suite
   * @param suiteClasses the classes in the suite
   */
  public ClassSuite(RunnerBuilderBase builder, Class<?> klass, Class<?>[] suiteClasses)
      throws InitializationError {
    this(klass, builder.buildRunners(klass, suiteClasses));
  }

  /**
   * Create a suite containing the test runners in {@code runners}
   * @param klass the root of the suite
   * @param runners the suite's children
   */
  public ClassSuite(Class<?> klass, List<RunnerNode> runners) throws InitializationError {
    super(klass);
    // Children are a read-only view, so later changes to the passed list still show through it.
    this.runners = Collections.unmodifiableList(runners);
  }

  @Override
  public List<RunnerNode> getChildren() {
    return runners;
  }

  @Override
  public TestDescription describeChild(RunnerNode child) {
    return child.getDescription();
  }

  @Override
  public void runChild(RunnerNode runner, final Notifier notifier) {
    // Every child reports to the same notifier.
    runner.run(notifier);
  }
}
