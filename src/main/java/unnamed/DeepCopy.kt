/*
 * Builds a fresh copy of a parsed syntax tree, starting from copyFile and descending through
 * statements, methods, cases, variables and types. Each node is rebuilt with its id set to null,
 * and each child list is remapped through the matching copy function, so the copy shares no node
 * ids with the source. Fields not passed to copy are kept as they are on the original node.
 * Bounds, type references, type arguments, modifiers and annotations are leaves here: only their
 * id is cleared and nothing beneath them is visited.
 */
package unnamed

// Deep copies of the syntax tree; every copied node has its id cleared.

fun TypeExprNode.copyType(): TypeExprNode = when (this) {
    is TypeNode -> copy(
        id = null,
        parameters = parameters.copyParameters(),
        annotations = annotations.map { it.copyExpression() },
        types = types.copyTypes(),
    )

    is ListNode -> copy(
        id = null,
        items = items.map { it.copyExpression() },
    )

    is ArrayNode -> copy(
        id = null,
        typeArg = typeArg?.copyTypeArgument(),
        items = items.map { it.copyExpression() },
        types = types.copyTypes(),
    )
}

/**
 * The when is an expression, so it must cover every BoundNode subtype; adding a subtype stops this
 * from compiling until a branch is added.
 */
fun BoundNode.copyBound(): BoundNode = when (this) {
    is WildcardNode -> copy(id = null)
    is TypeVarNode -> copy(id = null)
    is TypeArgNode -> copy(id = null)
}

fun ClassBodyNode.copyClassBody(): ClassBodyNode = copy(
    id = null,
    members = members.map { it.copyExpression() },
    typeArgs = typeArgs.map { it.copyTypeArgument() },
)

fun InterfaceBodyNode.copyInterfaceBody(): InterfaceBodyNode = copy(
    id = null,
    members = members.map { it.copyExpression() },
    typeArgs = typeArgs.map { it.copyTypeArgument() },
)

/**
 * Each branch only clears the id; EmptyNode is built with its constructor, so none of its other
 * values come from the source node.
 */
fun TypeRefNode.copyTypeRef(): TypeRefNode = when (this) {
    is PrimitiveNode -> copy(id = null)
    is ModifierNode -> copy(id = null)
    is ParamNode -> copy(id = null)
    is ThrowsNode -> copy(id = null)
    is ClassNode -> copy(id = null)
    is EmptyNode -> EmptyNode(id = null)
    is LabelNode -> copy(id = null)
    is ValueNode -> copy(id = null)
    is ExprNode -> copy(id = null)
}

/**
 * A null typeRef stays null, while bound is always present and always copied.
 */
fun RecordNode.copyRecordComponent(): RecordNode = copy(
    id = null,
    bound = bound.copyBound(),
    typeRef = typeRef?.copyTypeRef(),
    annotations = annotations.map { it.copyExpression() },
)

fun List<TypeExprNode>.copyTypes(): List<TypeExprNode> = map { it.copyType() }

fun List<ParameterNode>.copyParameters(): List<ParameterNode> = map { it.copyParameter() }
/**
 * The parameter's type is copied as a type reference, which ends the descent along this path.
 */
fun ParameterNode.copyParameter(): ParameterNode = copy(id = null, type = type.copyTypeRef())

/**
 * This is the single dispatch point for statements. For example, a MethodNode whose one case holds
 * two variables becomes a new MethodNode, a new CaseNode and two new VariableNodes, all with null
 * ids, while the source ids are left unchanged.
 */
fun StatementNode.copyStatement(): StatementNode = when (this) {
    is EnumNode -> copyEnumBody()
    is InitNode -> copyClassInit()
    is FieldDeclNode -> copyFieldDecl()
    is WhenNode -> copyWhen()
    is ConstructorNode -> copyConstructor()
    is SwitchNode -> copySwitch()
    is EnumDeclNode -> copyEnumDecl()
    is LabelStatementNode -> copyLabel()
    is TryNode -> copyTry()
    is CatchNode -> copyCatch()
    is RecordBodyNode -> copyRecordBody()
    is LambdaNode -> copyLambda()
    is MethodNode -> copyMethod()
    is AnnotationDeclNode -> copyAnnotationDecl()
    is TypeParamsNode -> copyTypeParams()
    is ClassBodyNode -> copyClassBody()
    is InterfaceBodyNode -> copyInterfaceBody()
}

fun Directive.copyExpression(): Directive = copy(id = null, parameters = parameters.copyParameters())

fun EnumNode.copyEnumBody(): EnumNode = copy(id = null, variables = variables.map { it.copyVariable() })

/**
 * This is the entry point for a whole file. It uses the constructor rather than copy, so only the
 * statements are taken from the source.
 */
fun FileNode.copyFile(): FileNode = FileNode(statements = statements.map { it.copyStatement() }, id = null)

fun RecordBodyNode.copyRecordBody(): RecordBodyNode = copy(
    id = null,
    members = members.map { it.copyExpression() },
    arguments = arguments.map { it.copyArgument() },
)

fun InitNode.copyClassInit(): InitNode = copy(
    id = null,
    expressions = expressions.map { it.copyExpression() },
    arguments = arguments.map { it.copyArgument() },
)

fun ModifierNode.copyModifiers(): ModifierNode = copy(id = null)

fun ArgumentNode.copyArgument(): ArgumentNode = copy(
    id = null,
    expressions = expressions.map { it.copyExpression() }
)

fun CaseNode.copyCase(): CaseNode = copy(
    id = null,
    variables = variables.map { it.copyVariable() },
    bound = bound.copyBound(),
    expressions = expressions.map { it.copyExpression() },
)

fun FieldDeclNode.copyFieldDecl(): FieldDeclNode = copy(
    id = null,
    expressions = expressions.map { it.copyExpression() },
    typeArg = typeArg.copyTypeArgument(),
    types = types.copyTypes(),
)

fun LambdaNode.copyLambda(): LambdaNode = copy(
    id = null,
    expressions = expressions.map { it.copyExpression() },
    variables = variables.map { it.copyVariable() },
)

fun ConstructorNode.copyConstructor(): ConstructorNode = copy(
    id = null,
    expressions = expressions.map { it.copyExpression() },
    variables = variables.map { it.copyVariable() },
)

/**
 * Both bound and the optional typeRef are copied, so the new variable does not share these child
 * nodes with the original.
 */
fun VariableNode.copyVariable(): VariableNode = copy(
    id = null,
    bound = bound.copyBound(),
    typeRef = typeRef?.copyTypeRef(),
)

fun MethodNode.copyMethod(): MethodNode = copy(
    id = null,
    expressions = expressions.map { it.copyExpression() },
    cases = cases.map { it.copyCase() },
)

fun SwitchNode.copySwitch(): SwitchNode = copy(
    id = null,
    expressions = expressions.map { it.copyExpression() },
    cases = cases.map { it.copyCase() },
)

fun TypeArgNode.copyTypeArgument(): TypeArgNode = copy(id = null)

fun AnnotationDeclNode.copyAnnotationDecl(): AnnotationDeclNode = copy(
    id = null,
    expressions = expressions.map { it.copyExpression() },
    cases = cases.map { it.copyCase() },
)

fun EnumDeclNode.copyEnumDecl(): EnumDeclNode = copy(
    id = null,
    expressions = expressions.map { it.copyExpression() },
    cases = cases.map { it.copyCase() },
)

/**
 * Record components go through copyRecordComponent, so their bounds and type references are copied
 * as well.
 */
fun WhenNode.copyWhen(): WhenNode = copy(
    id = null,
    components = components.map { it.copyRecordComponent() },
    expressions = expressions.map { it.copyExpression() },
    types = types.copyTypes(),
)

fun AnnotationNode.copyAnnotation(): AnnotationNode = copy(id = null)

fun TypeParamsNode.copyTypeParams(): TypeParamsNode = copy(
    id = null,
    expressions = expressions.map { it.copyExpression() },
)

fun LabelStatementNode.copyLabel(): LabelStatementNode = copy(
    id = null,
    expressions = expressions.map { it.copyExpression() }
)

fun TryNode.copyTry(): TryNode = copy(
    id = null,
    expressions = expressions.map { it.copyExpression() },
    annotations = annotations.map { it.copyAnnotation() }
)

fun CatchNode.copyCatch(): CatchNode = copy(
    id = null,
    expressions = expressions.map { it.copyExpression() },
    annotations = annotations.map { it.copyAnnotation() }
)
