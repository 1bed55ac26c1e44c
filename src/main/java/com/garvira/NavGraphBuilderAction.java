/*
 * Builds the navigation graphs of a Compose NavHost and performs route navigation, all behind one
 * Function1 whose behaviour is fixed by graphId at construction. In the builder branches, invoke
 * receives a NavGraphBuilder, declares each destination's typed arguments with NavArgumentBuilder,
 * wraps them into NamedNavArgument lists, and registers each route through
 * NavGraphBuilderKt.composable with a ScreenLambda holding the shared navController and an
 * integer. Across the three builder branches those integers run from 0 to 28, and each is used
 * exactly once. For id 2, invoke receives a route string and hands it to navController.navigate.
 * The object passed in must match the branch: a NavGraphBuilder for every id except 2, and a
 * String for 2.
 */
package com.garvira;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NamedNavArgument;
import androidx.navigation.NavArgument;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import androidx.navigation.NavType;
import androidx.navigation.compose.NavGraphBuilderKt;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps one input object to a navigation action, chosen by graphId. Ids 0 and 1 and any other value
 * except 2 fill a NavHost graph builder; id 2 navigates to a route string. The result is always
 * Unit.INSTANCE, so callers can use it only for its side effects.
 */
public final class NavGraphBuilderAction implements Function1<Object, Object> {
    /**
     * Set once in the constructor and final, so a given instance always takes the same branch of
     * invoke. The values 0, 1 and 2 have their own cases, and any other int, such as 3 or -1,
     * falls to the default graph.
     */
    public final int graphId;

    /**
     * This is shared by every ScreenLambda built here, and the id 2 branch navigates through it.
     * All destinations in one graph therefore act on the same navController instance.
     */
    public final NavHostController navController;

    /**
     * Neither argument is checked. A null navController is stored as is and reaches every
     * ScreenLambda built here and the navigate call in branch 2, where it would fail with a
     * NullPointerException.
     */
    public NavGraphBuilderAction(NavHostController navController, int graphId) {
        this.graphId = graphId;
        this.navController = navController;
    }

    /**
     * The parameter is typed Object because the class implements Function1<Object, Object>. Each
     * case casts it to the type it needs, so a wrong argument type fails with ClassCastException
     * at run time, not at compile time.
     */
    @Override
    public final Object invoke(Object obj) {
        // Only the stored id picks the branch. Nothing in obj affects which case runs, so the
        // caller must pair the id with the right kind of argument.
        switch (this.graphId) {
            case 0:
               // Branch 0 registers four destinations. Each is reached either with no arguments or
               // with optional string query parameters.
               NavGraphBuilder navGraphBuilder = (NavGraphBuilder) obj;
                // A null obj passes the cast but is rejected here before any destination is added,
                // so a failed call leaves the builder untouched. "$this$NavHost" is the parameter
                // name reported in that failure.
                Intrinsics.checkNotNullParameter(navGraphBuilder, "$this$NavHost");
                // Every ScreenLambda in this branch gets the same navController. Only the second
                // constructor argument tells the screens apart.

                ScreenLambda phScreen = new ScreenLambda(navController, 0);
                // Registers a route with no arguments and no deep links. The five nulls fill the
                // optional parameters between the deep-link list and the content. The content is a
                // composable lambda built from phScreen under a fixed integer key, and true marks
                // it as tracked.
                NavGraphBuilderKt.composable(navGraphBuilder, "PhoneNumberScreen", Collections.emptyList(), Collections.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(775950574, true, phScreen));

                // Создаем билдер для аргумента "number"
                NavArgumentBuilder navArgumentBuilder = new NavArgumentBuilder();
                // The alias refers to the same builder object, so every setter below configures
                // this one argument.
                NavArgumentBuilder navArgumentConfig1 = navArgumentBuilder;
                // StringType keeps the value as text. A number such as 5551234 in the route
                // therefore reaches the screen as the string "5551234".
                navArgumentConfig1.setType(NavType.StringType);
                // Nullable lets this argument carry no value, which fits the optional
                // query-parameter form of the route it is attached to.
                navArgumentConfig1.setNullable(true);
                NavType navType1 = navArgumentConfig1.getType();
                if (navType1 == null) {
                    navType1 = NavType.StringType;
                }
                boolean isNullable1 = navArgumentConfig1.getNullable();
                boolean hasDefaultValue1 = navArgumentConfig1.getDefaultValue() != null;
                // build() produces the NavArgument from the type and nullability set so far.
                // Setter calls on the builder after this point would not change the argument
                // already built.
                NavArgument navArgument1 = navArgumentConfig1.build();
                // The name must equal the {number} placeholder in the route below, otherwise the
                // query value would not be bound to this argument.
                NamedNavArgument numberArgument = new NamedNavArgument("number", navArgument1);
                // Создаем список аргументов
                List<NamedNavArgument> argumentsList = CollectionsKt.listOf(numberArgument);
                // Лямбда для CheckOtpScreen (screenType 1)
                ScreenLambda checkOtpScreen = new ScreenLambda(navController, 1);
                // The ?number={number} form makes the value optional. Navigating to
                // "CheckOtpScreen?number=5551234" binds number to "5551234", and plain
                // "CheckOtpScreen" still reaches this destination.
                NavGraphBuilderKt.composable(navGraphBuilder, "CheckOtpScreen?number={number}", argumentsList, Collections.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(682565477, true, checkOtpScreen));

                // Создаем билдер для аргумента "number"
                NavArgumentBuilder navArgumentBuilder21 = new NavArgumentBuilder();
                // A second, separate builder. The number argument made for CheckOtpScreen is not
                // reused, so the two destinations never share one NavArgument object.
                NavArgumentBuilder navArgumentConfig21 = navArgumentBuilder21;
                navArgumentConfig21.setType(NavType.StringType);
                navArgumentConfig21.setNullable(true);
                NavType navType21 = navArgumentConfig21.getType();
                if (navType21 == null) {
                    navType21 = NavType.StringType;
                }
                boolean isNullable21 = navArgumentConfig21.getNullable();
                boolean hasDefaultValue21 = navArgumentConfig21.getDefaultValue() != null;
                NavArgument navArgument21 = navArgumentConfig21.build();
                // This NamedNavArgument belongs only to DeleteSessionsScreen. Its name matches the
                // {number} placeholder in that route.
                NamedNavArgument numberArgument21 = new NamedNavArgument("number", navArgument21);

                // Создаем билдер для аргумента "code"
                NavArgumentBuilder navArgumentBuilder22 = new NavArgumentBuilder();
                // Same string, nullable pattern as number. It becomes the optional code query
                // parameter.
                NavArgumentBuilder navArgumentConfig22 = navArgumentBuilder22;
                navArgumentConfig22.setType(NavType.StringType);
                navArgumentConfig22.setNullable(true);
                NavType navType22 = navArgumentConfig22.getType();
                if (navType22 == null) {
                    navType22 = NavType.StringType;
                }
                boolean isNullable22 = navArgumentConfig22.getNullable();
                boolean hasDefaultValue22 = navArgumentConfig22.getDefaultValue() != null;
                NavArgument navArgument22 = navArgumentConfig22.build();
                // The name "code" must match the {code} placeholder in the DeleteSessionsScreen
                // route.
                NamedNavArgument codeArgument22 = new NamedNavArgument("code", navArgument22);

                // Создаем билдер для аргумента "sessions"
                NavArgumentBuilder navArgumentBuilder23 = new NavArgumentBuilder();
                // The third argument of the route, sessions, is configured the same way as the
                // other two.
                NavArgumentBuilder navArgumentConfig23 = navArgumentBuilder23;
                navArgumentConfig23.setType(NavType.StringType);
                navArgumentConfig23.setNullable(true);
                NavType navType23 = navArgumentConfig23.getType();
                if (navType23 == null) {
                    navType23 = NavType.StringType;
                }
                // Создаем массив аргументов (3 элемента)
                NamedNavArgument[] argumentsArray23 = new NamedNavArgument[3];
                // Slots 0 and 1 are filled before the sessions argument is even built. Slot 2 must
                // also be set before the array is wrapped and handed to composable, or the list
                // would carry a null entry.
                argumentsArray23[0] = numberArgument21;   // "number"
                argumentsArray23[1] = codeArgument22;     // "code"

                boolean isNullable23 = navArgumentConfig23.getNullable();
                boolean hasDefaultValue23 = navArgumentConfig23.getDefaultValue() != null;
                NavArgument navArgument23 = navArgumentConfig23.build();
                // This completes the array in the same order as the placeholders in the route. The
                // order is only for reading, since each entry is registered under its own name.
                argumentsArray23[2] = new NamedNavArgument("sessions", navArgument23); // "sessions"

                // Конвертируем массив в список
                List<NamedNavArgument> argumentsList23 = ArraysKt.asList(argumentsArray23);

                // Лямбда для DeleteSessionsScreen (screenType 2)
                ScreenLambda deleteSessionsScreen = new ScreenLambda(navController, 2);
                // All three query parameters are optional and independent. For example,
                // "DeleteSessionsScreen?number=5551234&code=1234" binds number and code and leaves
                // sessions without a value. A value containing & or = would have to be encoded, or
                // it would split the query.
                NavGraphBuilderKt.composable(navGraphBuilder, "DeleteSessionsScreen?number={number}&code={code}&sessions={sessions}", argumentsList23, Collections.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(-1419888026, true, deleteSessionsScreen));

                // Создаем билдер для аргумента "number"
                NavArgumentBuilder navArgumentBuilder24 = new NavArgumentBuilder();
                // A fresh builder again, rather than reusing an argument from the routes above.
                NavArgumentBuilder navArgumentConfig24 = navArgumentBuilder24;
                navArgumentConfig24.setType(NavType.StringType);
                navArgumentConfig24.setNullable(true);
                NavType navType24 = navArgumentConfig24.getType();
                if (navType24 == null) {
                    navType24 = NavType.StringType;
                }
                boolean isNullable24 = navArgumentConfig24.getNullable();
                boolean hasDefaultValue24 = navArgumentConfig24.getDefaultValue() != null;

                NavArgument navArgument24 = navArgumentConfig24.build();
                // SetName gets its own number argument object, built the same way as the ones for
                // CheckOtpScreen and DeleteSessionsScreen.
                NamedNavArgument numberArgument24 = new NamedNavArgument("number", navArgument24);

                // Создаем список с одним аргументом
                List<NamedNavArgument> setNameArgs = CollectionsKt.listOf(numberArgument24);
                // Integer 3 is the last one used by branch 0. Branch 1 starts its range at 4.
                ScreenLambda setNameScreen = new ScreenLambda(navController, 3);

                // SetName takes one optional number query parameter. "SetName?number=5551234"
                // binds it, and "SetName" alone still matches.
                NavGraphBuilderKt.composable(navGraphBuilder, "SetName?number={number}", setNameArgs, Collections.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(772625767, true, setNameScreen));

                // Unit.INSTANCE is returned so Kotlin callers see a function returning Unit. The
                // value carries no data.
                return Unit.INSTANCE;

            case 1:
                // Branch 1 registers nineteen destinations. They mix argument-free routes, routes
                // with required path segments, and routes with optional query parameters.
                NavGraphBuilder navGraphBuilder2 = (NavGraphBuilder) obj;
                // Same null guard as branch 0. A null builder fails here before any route is
                // added.
                Intrinsics.checkNotNullParameter(navGraphBuilder2, "$this$NavHost");

                // The integers in this branch are not in route order: MainScreen gets 16 and
                // MovieDetailScreen gets 4. Keep any new value distinct from the 0 to 28 already
                // used in this file.
                ScreenLambda mainScreen = new ScreenLambda(navController, 16);
                // A route with no arguments. Navigating with the bare string "MainScreen" reaches
                // it.
                NavGraphBuilderKt.composable(navGraphBuilder2, "MainScreen", Collections.emptyList(), Collections.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(584668425, true, mainScreen));

                ScreenLambda searchScreen = new ScreenLambda(navController, 5);
                // Another route with no arguments. The empty lists mean no typed arguments and no
                // deep links.
                NavGraphBuilderKt.composable(navGraphBuilder2, "SearchScreen", Collections.emptyList(), Collections.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(1518297856, true, searchScreen));

                ScreenLambda genresScreen = new ScreenLambda(navController, 8);
                // GenresScreen has no arguments of its own. Its detail view is the separate
                // GenreDetailScreen route below, which carries genreId and genreName.
                NavGraphBuilderKt.composable(navGraphBuilder2, "GenresScreen", Collections.emptyList(), Collections.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(287005313, true, genresScreen));

                ScreenLambda tvScreen = new ScreenLambda(navController, 12);
                // The route string is just "TV", and a navigate call must use exactly that string
                // to reach this destination.
                NavGraphBuilderKt.composable(navGraphBuilder2, "TV", Collections.emptyList(), Collections.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(-944287230, true, tvScreen));

                ScreenLambda favoritesScreen = new ScreenLambda(navController, 14);
                // Plain route with no arguments, registered with integer 14.
                NavGraphBuilderKt.composable(navGraphBuilder2, "FavoritesScreen", Collections.emptyList(), Collections.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(2119387523, true, favoritesScreen));

                // Аргумент "categoryId" (Int)
                NavArgumentBuilder navArgBuilderCategoryId = new NavArgumentBuilder();
                // categoryId is an Int, categoryName a String. Neither is marked nullable, so both
                // path segments must be present.
                NavArgumentBuilder configCategoryId = navArgBuilderCategoryId;
                // The parsed value arrives as an int. The segment "7" becomes 7, and a segment
                // that is not an integer cannot be parsed into this argument.
                configCategoryId.setType(NavType.IntType);
                NavType typeCategoryId = configCategoryId.getType();
                if (typeCategoryId == null) {
                    typeCategoryId = NavType.StringType;
                }
                // The names "categoryId" and "categoryName" must match the placeholders of the
                // route below, or the segments would not bind.
                NamedNavArgument argCategoryId = new NamedNavArgument("categoryId",
                        configCategoryId.build());

                // Аргумент "categoryName"
                NavArgumentBuilder navArgBuilderCategoryName = new NavArgumentBuilder();
                NavArgumentBuilder configCategoryName = navArgBuilderCategoryName;
                // categoryName stays text, so the second segment is passed through as a string.
                configCategoryName.setType(NavType.StringType);
                NavType typeCategoryName = configCategoryName.getType();
                if (typeCategoryName == null) {
                    typeCategoryName = NavType.StringType;
                }
                NamedNavArgument argCategoryName = new NamedNavArgument("categoryName",
                        configCategoryName.build());

                // Объединяем аргументы в массив и создаём список через ArrayUtils.asList
                List<NamedNavArgument> argsCategoryDetail = ArraysKt.asList(new NamedNavArgument[]{
                        argCategoryId,
                        argCategoryName
                });

                // The ScreenLambda gets integer 15 for this destination.
                ScreenLambda categoryDetailScreen = new ScreenLambda(navController, 15);
                // Both arguments are path segments, so navigate("CategoryDetailScreen/7/Drama")
                // binds categoryId 7 and categoryName "Drama". A categoryName containing a slash
                // would become an extra segment and stop the route matching, so such text must be
                // encoded first.
                NavGraphBuilderKt.composable(navGraphBuilder2, "CategoryDetailScreen/{categoryId}/{categoryName}", argsCategoryDetail, Collections.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(888094980, true, categoryDetailScreen));

                // Определение argGenreId: параметр с типом Int
                NavArgumentBuilder navArgumentGenreIdBuilder = new NavArgumentBuilder();
                NavArgumentBuilder configGenreId = navArgumentGenreIdBuilder;
                // genreId follows the same pattern as categoryId: an Int type with no nullable
                // flag.
                configGenreId.setType(NavType.IntType);
                NavType navTypeGenreId = configGenreId.getType();
                if (navTypeGenreId == null) {
                    navTypeGenreId = NavType.StringType;
                }
                // Builds a non-nullable int argument for the first path segment of
                // GenreDetailScreen.
                NavArgument navArgumentGenreId = configGenreId.build();
                NamedNavArgument argGenreId = new NamedNavArgument("genreId", navArgumentGenreId);

                // Определение argGenreName: параметр с типом DEFAULT
                NavArgumentBuilder navArgumentGenreNameBuilder = new NavArgumentBuilder();
                NavArgumentBuilder configGenreName = navArgumentGenreNameBuilder;
                // genreName is a plain, non-nullable string taken from the second path segment.
                configGenreName.setType(NavType.StringType);
                NavType navTypeGenreName = configGenreName.getType();
                if (navTypeGenreName == null) {
                    navTypeGenreName = NavType.StringType;
                }
                NavArgument navArgumentGenreName = configGenreName.build();
                // The name matches the {genreName} placeholder.
                NamedNavArgument argGenreName = new NamedNavArgument("genreName", navArgumentGenreName);

                // Объединяем аргументы в массив и создаём список
                List<NamedNavArgument> argsGenreDetail = ArraysKt.asList(new NamedNavArgument[]{
                        argGenreId,
                        argGenreName
                });
                // Integer 17 for this destination.
                ScreenLambda genresDetailScreen = new ScreenLambda(navController, 17);
                // navigate("GenreDetailScreen/12/Comedy") binds genreId 12 and genreName "Comedy".
                // Both segments must be present for a match.
                NavGraphBuilderKt.composable(navGraphBuilder2, "GenreDetailScreen/{genreId}/{genreName}", argsGenreDetail, Collections.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(-343197563, true, genresDetailScreen));

                ScreenLambda profileScreen = new ScreenLambda(navController, 18);
                // Plain route with no arguments.
                NavGraphBuilderKt.composable(navGraphBuilder2, "ProfileScreen", Collections.emptyList(), Collections.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(-1574490106, true, profileScreen));

                ScreenLambda sessionsScreen = new ScreenLambda(navController, 19);
                // Plain route with no arguments. It is distinct from DeleteSessionsScreen in
                // branch 0, which takes query parameters.
                NavGraphBuilderKt.composable(navGraphBuilder2, "SessionsScreen", Collections.emptyList(), Collections.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(1489184647, true, sessionsScreen));

                ScreenLambda activeSubscriptionsScreen = new ScreenLambda(navController, 20);
                // Plain route with no arguments.
                NavGraphBuilderKt.composable(navGraphBuilder2, "ActiveSubscriptionsScreen", Collections.emptyList(), Collections.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(257892104, true, activeSubscriptionsScreen));

                ScreenLambda fillBalanceScreen = new ScreenLambda(navController, 21);
                // The route string is "FillBalance" with no Screen suffix, and navigate calls must
                // use it exactly.
                NavGraphBuilderKt.composable(navGraphBuilder2, "FillBalance", Collections.emptyList(), Collections.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(-1024038668, true, fillBalanceScreen));

                ScreenLambda paymentHistoryScreen = new ScreenLambda(navController, 22);
                // Plain route with no arguments. It is the last argument-free route in this branch
                // before the routes that carry arguments.
                NavGraphBuilderKt.composable(navGraphBuilder2, "PaymentHistoryScreen", Collections.emptyList(), Collections.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(2039636085, true, paymentHistoryScreen));

                // Определяем аргумент "contentId"
                NavArgumentBuilder navArgumentBuilderContentId = new NavArgumentBuilder();
                NavArgumentBuilder configContentId = navArgumentBuilderContentId;
                // contentId is an int path segment, so the screen receives a number, not text.
                configContentId.setType(NavType.IntType);
                NavType navTypeContentId = configContentId.getType();
                if (navTypeContentId == null) {
                    navTypeContentId = NavType.StringType;
                }
                boolean isNullableContentId = configContentId.getNullable();
                boolean hasDefaultValueContentId = configContentId.getDefaultValue() != null;
                // This produces a required, non-nullable int argument, since setNullable is never
                // called on this builder.
                NavArgument navArgumentContentId = configContentId.build();
                // The name must match {contentId} in the route below.
                NamedNavArgument argumentContentId = new NamedNavArgument("contentId", navArgumentContentId);

                // Создаём список с одним аргументом
                List<NamedNavArgument> movieDetailArgsList = CollectionsKt.listOf(argumentContentId);

                // Лямбда для MovieDetailScreen
                ScreenLambda screen4 = new ScreenLambda(navController, 4);
                // navigate("MovieDetailScreen/42") binds contentId 42. The default branch
                // registers this same route string with its own ScreenLambda, so which one is
                // reached depends on which builder branch filled the controller's graph.
                NavGraphBuilderKt.composable(navGraphBuilder2, "MovieDetailScreen/{contentId}", movieDetailArgsList, Collections.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(808343542, true, screen4));

                // ====== Аргумент "seasons" ======
                NavArgumentBuilder navArgumentBuilderSeasons = new NavArgumentBuilder();
                NavArgumentBuilder navArgumentConfigSeasons = navArgumentBuilderSeasons;
                // seasons is a required string taken from one path segment.
                navArgumentConfigSeasons.setType(NavType.StringType);
                NavType navTypeSeasons = navArgumentConfigSeasons.getType();
                if (navTypeSeasons == null) {
                    navTypeSeasons = NavType.StringType;
                }
                // Not nullable, so the first segment of SeasonSelection must be present.
                NavArgument navArgumentSeasons = navArgumentConfigSeasons.build();
                NamedNavArgument argumentSeasons = new NamedNavArgument("seasons", navArgumentSeasons);

                // ====== Аргумент "name" ======
                NavArgumentBuilder navArgumentBuilderName = new NavArgumentBuilder();
                NavArgumentBuilder navArgumentConfigName = navArgumentBuilderName;
                // A non-nullable string for the second segment.
                navArgumentConfigName.setType(NavType.StringType);
                NavType navTypeName = navArgumentConfigName.getType();
                if (navTypeName == null) {
                    navTypeName = NavType.StringType;
                }
                NavArgument navArgumentName = navArgumentConfigName.build();
                NamedNavArgument argumentName = new NamedNavArgument("name", navArgumentName);

                // ====== Аргумент "image" ======
                NavArgumentBuilder navArgumentBuilderImage = new NavArgumentBuilder();
                NavArgumentBuilder navArgumentConfigImage = navArgumentBuilderImage;
                // image is a required string segment too. Text containing a slash would need
                // encoding to stay in one segment.
                navArgumentConfigImage.setType(NavType.StringType);
                NavType navTypeImage = navArgumentConfigImage.getType();
                if (navTypeImage == null) {
                    navTypeImage = NavType.StringType;
                }
                NavArgument navArgumentImage = navArgumentConfigImage.build();
                NamedNavArgument argumentImage = new NamedNavArgument("image", navArgumentImage);

                // ====== Аргумент "id" ======
                NavArgumentBuilder navArgumentBuilderId = new NavArgumentBuilder();
                NavArgumentBuilder navArgumentConfigId = navArgumentBuilderId;
                navArgumentConfigId.setType(NavType.StringType);
                // Of the four SeasonSelection arguments, only id is marked nullable.
                navArgumentConfigId.setNullable(true);
                NavType navTypeId = navArgumentConfigId.getType();
                if (navTypeId == null) {
                    navTypeId = NavType.StringType;
                }
                // The nullable flag is carried into the built argument. The route below still
                // lists {id} as a path segment.
                NavArgument navArgumentId = navArgumentConfigId.build();
                NamedNavArgument argumentIdArg = new NamedNavArgument("id", navArgumentId);

                // Создаём список аргументов через ArrayUtils.asList
                List<NamedNavArgument> seasonSelectionArgs = ArraysKt.asList(new NamedNavArgument[]{
                        argumentSeasons,
                        argumentName,
                        argumentImage,
                        argumentIdArg
                });

                // Лямбда для экрана SeasonSelection
                ScreenLambda seasonSelectionScreen = new ScreenLambda(navController, 6);
                // There are four path segments in fixed order. In
                // "SeasonSelection/3/Show/poster/42", seasons is "3", name "Show", image "poster"
                // and id "42". Because id sits in the path, a segment must still be present for
                // the route to match.
                NavGraphBuilderKt.composable(navGraphBuilder2, "SeasonSelection/{seasons}/{name}/{image}/{id}", seasonSelectionArgs, Collections.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(-422949001, true, seasonSelectionScreen));

                // ====== Аргумент "season" ======
                NavArgumentBuilder navArgumentBuilderSeason = new NavArgumentBuilder();
                NavArgumentBuilder navArgumentConfigSeason = navArgumentBuilderSeason;
                // EpisodeSelection uses season in the singular, unlike the seasons argument of
                // SeasonSelection. The name must match the placeholder exactly.
                navArgumentConfigSeason.setType(NavType.StringType);
                NavType navTypeSeason = navArgumentConfigSeason.getType();
                if (navTypeSeason == null) {
                    navTypeSeason = NavType.StringType;
                }
                NavArgument navArgumentSeason = navArgumentConfigSeason.build();
                NamedNavArgument argumentSeason = new NamedNavArgument("season", navArgumentSeason);

                // ====== Аргумент "name" (для эпизодов) ======
                NavArgumentBuilder navArgumentBuilderName2 = new NavArgumentBuilder();
                NavArgumentBuilder navArgumentConfigName2 = navArgumentBuilderName2;
                navArgumentConfigName2.setType(NavType.StringType);
                NavType navTypeName2 = navArgumentConfigName2.getType();
                if (navTypeName2 == null) {
                    navTypeName2 = NavType.StringType;
                }
                NavArgument navArgumentName2 = navArgumentConfigName2.build();
                // A new name argument for this route. Arguments are registered per destination, so
                // the same name "name" on several routes does not collide.
                NamedNavArgument argumentName2 = new NamedNavArgument("name", navArgumentName2);

                // ====== Аргумент "seasonName" ======
                NavArgumentBuilder navArgumentBuilderSeasonName = new NavArgumentBuilder();
                NavArgumentBuilder navArgumentConfigSeasonName = navArgumentBuilderSeasonName;
                // seasonName is the third path segment and is a required string.
                navArgumentConfigSeasonName.setType(NavType.StringType);
                NavType navTypeSeasonName = navArgumentConfigSeasonName.getType();
                if (navTypeSeasonName == null) {
                    navTypeSeasonName = NavType.StringType;
                }
                NavArgument navArgumentSeasonName = navArgumentConfigSeasonName.build();
                NamedNavArgument argumentSeasonName = new NamedNavArgument("seasonName", navArgumentSeasonName);

                // ====== Аргумент "image" (для эпизодов) ======
                NavArgumentBuilder navArgumentBuilderImage2 = new NavArgumentBuilder();
                NavArgumentBuilder navArgumentConfigImage2 = navArgumentBuilderImage2;
                navArgumentConfigImage2.setType(NavType.StringType);
                NavType navTypeImage2 = navArgumentConfigImage2.getType();
                if (navTypeImage2 == null) {
                    navTypeImage2 = NavType.StringType;
                }
                NavArgument navArgumentImage2 = navArgumentConfigImage2.build();
                // The image argument for EpisodeSelection, separate from the one built for
                // SeasonSelection.
                NamedNavArgument argumentImage2 = new NamedNavArgument("image", navArgumentImage2);

                // ====== Аргумент "id" (nullable) ======
                NavArgumentBuilder navArgumentBuilderId2 = new NavArgumentBuilder();
                NavArgumentBuilder navArgumentConfigId2 = navArgumentBuilderId2;
                navArgumentConfigId2.setType(NavType.StringType);
                // As in SeasonSelection, id is the only nullable argument of this route.
                navArgumentConfigId2.setNullable(true);
                NavType navTypeId2 = navArgumentConfigId2.getType();
                if (navTypeId2 == null) {
                    navTypeId2 = NavType.StringType;
                }
                NavArgument navArgumentId2 = navArgumentConfigId2.build();
                NamedNavArgument argumentId2 = new NamedNavArgument("id", navArgumentId2);

                // Объединяем аргументы в список
                List<NamedNavArgument> episodeSelectionArgs = ArraysKt.asList(new NamedNavArgument[]{
                        argumentSeason,
                        argumentName2,
                        argumentSeasonName,
                        argumentImage2,
                        argumentId2
                });

                // Лямбда для экрана EpisodeSelection
                ScreenLambda episodeSelectionScreen = new ScreenLambda(navController, 7);
                // "EpisodeSelection/2/Show/Season%202/poster/42" binds season "2", name "Show",
                // seasonName "Season 2" once decoded, image "poster" and id "42". Every segment
                // must be present.
                NavGraphBuilderKt.composable(navGraphBuilder2, "EpisodeSelection/{season}/{name}/{seasonName}/{image}/{id}", episodeSelectionArgs, Collections.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(-1654241544, true, episodeSelectionScreen));

                // ====== Аргумент "data" для QualitySelection ======
                NavArgumentBuilder navArgumentBuilderData = new NavArgumentBuilder();
                NavArgumentBuilder navArgumentConfigData = navArgumentBuilderData;
                // data is the first of three required-position segments. Anything placed in it
                // must fit in one path segment.
                navArgumentConfigData.setType(NavType.StringType);
                NavType navTypeData = navArgumentConfigData.getType();
                if (navTypeData == null) {
                    navTypeData = NavType.StringType;
                }
                NavArgument navArgumentData = navArgumentConfigData.build();
                NamedNavArgument argumentData = new NamedNavArgument("data", navArgumentData);

                // ====== Аргумент "name" для QualitySelection ======
                NavArgumentBuilder navArgumentBuilderName3 = new NavArgumentBuilder();
                NavArgumentBuilder navArgumentConfigName3 = navArgumentBuilderName3;
                // A non-nullable name segment for QualitySelection.
                navArgumentConfigName3.setType(NavType.StringType);
                NavType navTypeName3 = navArgumentConfigName3.getType();
                if (navTypeName3 == null) {
                    navTypeName3 = NavType.StringType;
                }
                NavArgument navArgumentName3 = navArgumentConfigName3.build();
                NamedNavArgument argumentName3 = new NamedNavArgument("name", navArgumentName3);

                // ====== Аргумент "id" для QualitySelection ======
                NavArgumentBuilder navArgumentBuilderId3 = new NavArgumentBuilder();
                NavArgumentBuilder navArgumentConfigId3 = navArgumentBuilderId3;
                navArgumentConfigId3.setType(NavType.StringType);
                // id is again the only nullable argument, consistent with the SeasonSelection and
                // EpisodeSelection routes.
                navArgumentConfigId3.setNullable(true);
                NavType navTypeId3 = navArgumentConfigId3.getType();
                if (navTypeId3 == null) {
                    navTypeId3 = NavType.StringType;
                }
                NavArgument navArgumentId3 = navArgumentConfigId3.build();
                NamedNavArgument argumentId3 = new NamedNavArgument("id", navArgumentId3);

                // Объединяем аргументы в список
                List<NamedNavArgument> qualitySelectionArgs = ArraysKt.asList(new NamedNavArgument[]{
                        argumentData,
                        argumentName3,
                        argumentId3
                });

                // Лямбда для экрана QualitySelection
                ScreenLambda qualitySelectionScreen = new ScreenLambda(navController, 9);
                // "QualitySelection/hd/Show/42" binds data "hd", name "Show" and id "42". A
                // missing segment means the route does not match.
                NavGraphBuilderKt.composable(navGraphBuilder2, "QualitySelection/{data}/{name}/{id}", qualitySelectionArgs, Collections.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(1409433209, true, qualitySelectionScreen));

                // ====== Аргумент "url" для Watch ======
                NavArgumentBuilder navArgumentBuilderUrl = new NavArgumentBuilder();
                NavArgumentBuilder navArgumentConfigUrl = navArgumentBuilderUrl;
                // url is a required string segment. A full URL contains slashes, so it must be
                // percent-encoded to fit in this one segment.
                navArgumentConfigUrl.setType(NavType.StringType);
                NavType navTypeUrl = navArgumentConfigUrl.getType();
                if (navTypeUrl == null) {
                    navTypeUrl = NavType.StringType;
                }
                NavArgument navArgumentUrl = navArgumentConfigUrl.build();
                NamedNavArgument argumentUrl = new NamedNavArgument("url", navArgumentUrl);

                // ====== Аргумент "name" для Watch ======
                NavArgumentBuilder navArgumentBuilderName4 = new NavArgumentBuilder();
                NavArgumentBuilder navArgumentConfigName4 = navArgumentBuilderName4;
                // name is the second Watch segment, a non-nullable string.
                navArgumentConfigName4.setType(NavType.StringType);
                NavType navTypeName4 = navArgumentConfigName4.getType();
                if (navTypeName4 == null) {
                    navTypeName4 = NavType.StringType;
                }
                NavArgument navArgumentName4 = navArgumentConfigName4.build();
                NamedNavArgument argumentName4 = new NamedNavArgument("name", navArgumentName4);

                // ====== Аргумент "subtitle" для Watch ======
                NavArgumentBuilder navArgumentBuilderSubtitle = new NavArgumentBuilder();
                NavArgumentBuilder navArgumentConfigSubtitle = navArgumentBuilderSubtitle;
                // subtitle is required as well. An empty subtitle would leave an empty segment, so
                // callers need some placeholder text there.
                navArgumentConfigSubtitle.setType(NavType.StringType);
                NavType navTypeSubtitle = navArgumentConfigSubtitle.getType();
                if (navTypeSubtitle == null) {
                    navTypeSubtitle = NavType.StringType;
                }
                NavArgument navArgumentSubtitle = navArgumentConfigSubtitle.build();
                NamedNavArgument argumentSubtitle = new NamedNavArgument("subtitle", navArgumentSubtitle);

                // ====== Аргумент "id" (nullable) для Watch ======
                NavArgumentBuilder navArgumentBuilderIdWatch = new NavArgumentBuilder();
                NavArgumentBuilder navArgumentConfigIdWatch = navArgumentBuilderIdWatch;
                navArgumentConfigIdWatch.setType(NavType.StringType);
                // As on the other content routes, id is the only nullable argument.
                navArgumentConfigIdWatch.setNullable(true);
                NavType navTypeIdWatch = navArgumentConfigIdWatch.getType();
                if (navTypeIdWatch == null) {
                    navTypeIdWatch = NavType.StringType;
                }
                NavArgument navArgumentIdWatch = navArgumentConfigIdWatch.build();
                NamedNavArgument argumentIdWatch = new NamedNavArgument("id", navArgumentIdWatch);

                // Объединяем аргументы в список с помощью ArrayUtils.asList
                List<NamedNavArgument> watchScreenArgs = ArraysKt.asList(new NamedNavArgument[]{
                        argumentUrl,
                        argumentName4,
                        argumentSubtitle,
                        argumentIdWatch
                });

                // Лямбда для экрана Watch
                ScreenLambda watchScreen = new ScreenLambda(navController, 10);
                // With an encoded URL, "Watch/https%3A%2F%2Fhost%2Fv.m3u8/Show/Ep1/42" binds url
                // to the decoded address, name "Show", subtitle "Ep1" and id "42".
                NavGraphBuilderKt.composable(navGraphBuilder2, "Watch/{url}/{name}/{subtitle}/{id}", watchScreenArgs, Collections.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(178140666, true, watchScreen));

                // ====== Аргумент "subscription" для BuySubscription ======
                NavArgumentBuilder navArgumentBuilderSubscription = new NavArgumentBuilder();
                NavArgumentBuilder navArgumentConfigSubscription = navArgumentBuilderSubscription;
                navArgumentConfigSubscription.setType(NavType.StringType);
                // Nullable, so the subscription query parameter may be left off the route.
                navArgumentConfigSubscription.setNullable(true);
                NavType navTypeSubscription = navArgumentConfigSubscription.getType();
                if (navTypeSubscription == null) {
                    navTypeSubscription = NavType.StringType;
                }
                NavArgument navArgumentSubscription = navArgumentConfigSubscription.build();
                // The name must match {subscription} in the route below.
                NamedNavArgument argumentSubscription = new NamedNavArgument("subscription", navArgumentSubscription);

                // Создаем список для BuySubscription маршрута
                List<NamedNavArgument> buySubscriptionArgs = CollectionsKt.listOf(argumentSubscription);

                // Лямбда для экрана BuySubscription
                ScreenLambda buySubscriptionScreen = new ScreenLambda(navController, 11);
                // navigate("BuySubscription?subscription=premium") binds subscription to
                // "premium", and "BuySubscription" alone still matches with no value.
                NavGraphBuilderKt.composable(navGraphBuilder2, "BuySubscription?subscription={subscription}", buySubscriptionArgs, Collections.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(-1053151877, true, buySubscriptionScreen));

                // ====== Аргумент "url" для TvWatch ======
                NavArgumentBuilder navArgBuilderTvUrl = new NavArgumentBuilder();
                NavArgumentBuilder configTvUrl = navArgBuilderTvUrl;
                configTvUrl.setType(NavType.StringType);
                // Unlike url on the Watch route, this url is nullable because TvWatch passes it as
                // a query parameter.
                configTvUrl.setNullable(true);
                NavType typeTvUrl = configTvUrl.getType();
                if (typeTvUrl == null) {
                    typeTvUrl = NavType.StringType;
                }
                // Built inline and wrapped straight into a NamedNavArgument, with no separate
                // NavArgument variable.
                NamedNavArgument argTvUrl = new NamedNavArgument("url", configTvUrl.build());

                // ====== Аргумент "name" для TvWatch ======
                NavArgumentBuilder navArgBuilderTvName = new NavArgumentBuilder();
                NavArgumentBuilder configTvName = navArgBuilderTvName;
                configTvName.setType(NavType.StringType);
                // name is nullable too, so either query parameter may be left out.
                configTvName.setNullable(true);
                NavType typeTvName = configTvName.getType();
                if (typeTvName == null) {
                    typeTvName = NavType.StringType;
                }
                NamedNavArgument argTvName = new NamedNavArgument("name", configTvName.build());

                // Объединяем аргументы для TvWatch через ArrayUtils.asList
                List<NamedNavArgument> tvWatchArgs = ArraysKt.asList(new NamedNavArgument[]{
                        argTvUrl,
                        argTvName
                });

                // Лямбда для экрана TvWatch
                ScreenLambda tvWatchScreen = new ScreenLambda(navController, 13);
                // For "TvWatch?url=...&name=News", each query value is read by name. A url that
                // itself contains & or = must be encoded, or it would split into extra parameters.
                NavGraphBuilderKt.composable(navGraphBuilder2, "TvWatch?url={url}&name={name}", tvWatchArgs, Collections.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(2010522876, true, tvWatchScreen));
                // Branch 1 ends here, with all nineteen destinations added to navGraphBuilder2.
                return Unit.INSTANCE;

            case 2:
                // Branch 2 expects a String. Passing a NavGraphBuilder here fails the cast with
                // ClassCastException.
                String route = (String) obj;
                // A null route is rejected before the controller is touched.
                Intrinsics.checkNotNullParameter(route, "route");
                // A fresh options builder is made on each call, so options never carry over
                // between navigations.
                // The navigation goes through the same navController that the graph screens were built
                // with.
                this.navController.navigate(route);
                // navigate(String) throws IllegalArgumentException when no destination in the
                // controller's current graph matches the route. The string must therefore be one
                // registered by the builder branch that filled that graph.
                return Unit.INSTANCE;

            default:
                // Every id other than 0, 1 and 2 lands here. This branch registers six
                // destinations, five of which reuse route strings from branch 1 with different
                // integers: 27, 28, 24, 25 and 26.
                NavGraphBuilder navGraphBuilder3 = (NavGraphBuilder) obj;
                Intrinsics.checkNotNullParameter(navGraphBuilder3, "$this$NavHost");

                // Integer 23 is the lowest in this branch.
                ScreenLambda php = new ScreenLambda(navController, 23);
                // PlayStoreScreen is the only route that appears in this branch and in no other.
                // It takes no arguments.
                NavGraphBuilderKt.composable(navGraphBuilder3, "PlayStoreScreen", Collections.emptyList(), Collections.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(2061857608, true, php));

// Создание аргумента "contentId"
                NavArgumentBuilder navArgBuilderForContentId = new NavArgumentBuilder();
                NavArgumentBuilder navArgConfigForContentId = navArgBuilderForContentId;
                // An int path segment, matching the contentId declaration in branch 1.
                navArgConfigForContentId.setType(NavType.IntType);

                NavType navTypeForContentId = navArgConfigForContentId.getType();
                if (navTypeForContentId == null) {
                    navTypeForContentId = NavType.StringType;
                }

                boolean nullableForContentId = navArgConfigForContentId.getNullable();
                boolean defaultValueForContentId = navArgConfigForContentId.getDefaultValue() != null;
                // A required int argument, since nullability is never set on this builder.
                NavArgument validatedNavArgForContentId = navArgConfigForContentId.build();

                // The name matches {contentId} in the route below.
                NamedNavArgument namedArgForContentId = new NamedNavArgument("contentId", validatedNavArgForContentId);
                List<NamedNavArgument> movieDetailScreenArgs = CollectionsKt.listOf(namedArgForContentId);

                // Integer 27, as opposed to 4 for the same route string in branch 1.
                ScreenLambda mdscreen = new ScreenLambda(navController, 27);
                // navigate("MovieDetailScreen/42") binds contentId 42, exactly as in branch 1.
                // Only the ScreenLambda differs.
                NavGraphBuilderKt.composable(navGraphBuilder3, "MovieDetailScreen/{contentId}", movieDetailScreenArgs, Collections.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(-2140228673, true, mdscreen));

// --- Настройка аргумента seasons ---
                NavArgumentBuilder seasonsArgBuilder = new NavArgumentBuilder();
                NavArgumentBuilder seasonsArgConfig = seasonsArgBuilder;
                // The same four-argument layout as SeasonSelection in branch 1, starting with a
                // required string seasons.
                seasonsArgConfig.setType(NavType.StringType);

                NavType seasonsNavType = seasonsArgConfig.getType();
                if (seasonsNavType == null) {
                    seasonsNavType = NavType.StringType;
                }

                boolean seasonsIsNullable = seasonsArgConfig.getNullable();
                boolean seasonsHasDefaultValue = seasonsArgConfig.getDefaultValue() != null;
                // A non-nullable string argument for the first segment.
                NavArgument seasonsNavArg = seasonsArgConfig.build();
                NamedNavArgument seasonsNamedArgument = new NamedNavArgument("seasons", seasonsNavArg);

// --- Настройка аргумента name ---
                NavArgumentBuilder nameArgBuilder = new NavArgumentBuilder();
                NavArgumentBuilder nameArgConfig = nameArgBuilder;
                nameArgConfig.setType(NavType.StringType);

                NavType nameNavType = nameArgConfig.getType();
                if (nameNavType == null) {
                    nameNavType = NavType.StringType;
                }

                boolean nameIsNullable = nameArgConfig.getNullable();
                boolean nameHasDefaultValue = nameArgConfig.getDefaultValue() != null;
                // A required name segment.
                NavArgument nameNavArg = nameArgConfig.build();
                NamedNavArgument nameNamedArg = new NamedNavArgument("name", nameNavArg);

// --- Настройка аргумента image ---
                NavArgumentBuilder imageArgBuilder = new NavArgumentBuilder();
                NavArgumentBuilder imageArgConfig = imageArgBuilder;
                imageArgConfig.setType(NavType.StringType);

                NavType imageNavType = imageArgConfig.getType();
                if (imageNavType == null) {
                    imageNavType = NavType.StringType;
                }

                boolean imageIsNullable = imageArgConfig.getNullable();
                boolean imageHasDefaultValue = imageArgConfig.getDefaultValue() != null;
                // A required image segment. Text containing a slash must be encoded.
                NavArgument imageNavArg = imageArgConfig.build();
                NamedNavArgument imageNamedArg = new NamedNavArgument("image", imageNavArg);

// --- Настройка аргумента id ---
                NavArgumentBuilder idArgBuilder = new NavArgumentBuilder();
                NavArgumentBuilder idArgConfig = idArgBuilder;
                idArgConfig.setType(NavType.StringType);
                // id is nullable here too, keeping the argument shape identical to branch 1.
                idArgConfig.setNullable(true);

                NavType idNavType = idArgConfig.getType();
                if (idNavType == null) {
                    idNavType = NavType.StringType;
                }

                boolean idIsNullable = idArgConfig.getNullable();
                boolean idHasDefaultValue = idArgConfig.getDefaultValue() != null;
                // The nullable flag is carried into the built argument, but {id} still occupies a
                // path segment.
                NavArgument idNavArg = idArgConfig.build();
                NamedNavArgument idNamedArgument = new NamedNavArgument("id", idNavArg);

// Объединение всех аргументов в список
                List<NamedNavArgument> allArguments = ArraysKt.asList(new NamedNavArgument[]{
                        seasonsNamedArgument,
                        nameNamedArg,
                        imageNamedArg,
                        idNamedArgument
                });

                // Integer 28, as opposed to 6 for SeasonSelection in branch 1.
                ScreenLambda ssscreen = new ScreenLambda(navController, 28);
                // Same route shape as in branch 1. "SeasonSelection/3/Show/poster/42" binds the
                // same four values.
                NavGraphBuilderKt.composable(navGraphBuilder3, "SeasonSelection/{seasons}/{name}/{image}/{id}", allArguments, Collections.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(3255488, true, ssscreen));


// --- Настройка аргумента season ---
                NavArgumentBuilder seasonArgBuilder = new NavArgumentBuilder();
                NavArgumentBuilder seasonArgConfig = seasonArgBuilder;
                // season, in the singular, is the first EpisodeSelection segment, as in branch 1.
                seasonArgConfig.setType(NavType.StringType);
                NavType seasonNavType = seasonArgConfig.getType();
                seasonNavType = seasonNavType != null ? seasonNavType : NavType.StringType;
                boolean seasonIsNullable = seasonArgConfig.getNullable();
                boolean seasonHasDefaultValue = seasonArgConfig.getDefaultValue() != null;
                // A required string argument for the first segment.
                NavArgument validatedSeasonNavArg = seasonArgConfig.build();
                NamedNavArgument seasonNamedArg = new NamedNavArgument("season", validatedSeasonNavArg);

// --- Настройка аргумента name ---
                NavArgumentBuilder nameArgBuilder2 = new NavArgumentBuilder();
                NavArgumentBuilder nameArgConfig2 = nameArgBuilder2;
                nameArgConfig2.setType(NavType.StringType);
                NavType nameNavType2 = nameArgConfig2.getType();
                nameNavType2 = nameNavType2 != null ? nameNavType2 : NavType.StringType;
                boolean nameIsNullable2 = nameArgConfig2.getNullable();
                boolean nameHasDefaultValue2 = nameArgConfig2.getDefaultValue() != null;
                // A required name segment, registered only for this destination.
                NavArgument validatedNameNavArg2 = nameArgConfig2.build();
                NamedNavArgument nameNamedArg2 = new NamedNavArgument("name", validatedNameNavArg2);

// --- Настройка аргумента seasonName ---
                NavArgumentBuilder seasonNameArgBuilder = new NavArgumentBuilder();
                NavArgumentBuilder seasonNameArgConfig = seasonNameArgBuilder;
                seasonNameArgConfig.setType(NavType.StringType);
                NavType seasonNameNavType = seasonNameArgConfig.getType();
                seasonNameNavType = seasonNameNavType != null ? seasonNameNavType : NavType.StringType;
                boolean seasonNameIsNullable = seasonNameArgConfig.getNullable();
                boolean seasonNameHasDefaultValue = seasonNameArgConfig.getDefaultValue() != null;
                // seasonName is the third required segment.
                NavArgument validatedSeasonNameNavArg = seasonNameArgConfig.build();
                NamedNavArgument seasonNameNamedArg = new NamedNavArgument("seasonName", validatedSeasonNameNavArg);

// --- Настройка аргумента image ---
                NavArgumentBuilder imageArgBuilder2 = new NavArgumentBuilder();
                NavArgumentBuilder imageArgConfig2 = imageArgBuilder2;
                imageArgConfig2.setType(NavType.StringType);
                NavType imageNavType2 = imageArgConfig2.getType();
                imageNavType2 = imageNavType2 != null ? imageNavType2 : NavType.StringType;
                boolean imageIsNullable2 = imageArgConfig2.getNullable();
                boolean imageHasDefaultValue2 = imageArgConfig2.getDefaultValue() != null;
                // A required image segment.
                NavArgument validatedImageNavArg2 = imageArgConfig2.build();
                NamedNavArgument imageNamedArg2 = new NamedNavArgument("image", validatedImageNavArg2);

// --- Настройка аргумента id (nullable = true) ---
                NavArgumentBuilder idArgBuilder2 = new NavArgumentBuilder();
                NavArgumentBuilder idArgConfig2 = idArgBuilder2;
                idArgConfig2.setType(NavType.StringType);
                // id is the only nullable argument of this route.
                idArgConfig2.setNullable(true);
                NavType idNavType2 = idArgConfig2.getType();
                idNavType2 = idNavType2 != null ? idNavType2 : NavType.StringType;
                boolean idIsNullable2 = idArgConfig2.getNullable();
                boolean idHasDefaultValue2 = idArgConfig2.getDefaultValue() != null;
                NavArgument validatedIdNavArg2 = idArgConfig2.build();
                NamedNavArgument idNamedArg2 = new NamedNavArgument("id", validatedIdNavArg2);

// Объединение всех аргументов в список
                List<NamedNavArgument> combinedArguments = ArraysKt.asList(new NamedNavArgument[]{
                        seasonNamedArg,
                        nameNamedArg2,
                        seasonNameNamedArg,
                        imageNamedArg2,
                        idNamedArg2
                });

                // Integer 24 for EpisodeSelection in this graph, as opposed to 7 in branch 1.
                ScreenLambda eefscreen = new ScreenLambda(navController, 24);
                // All five segments must be present for a match, as in branch 1.
                NavGraphBuilderKt.composable(navGraphBuilder3, "EpisodeSelection/{season}/{name}/{seasonName}/{image}/{id}", combinedArguments, Collections.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(2146739649, true, eefscreen));


// --- Настройка аргумента data ---
                NavArgumentBuilder dataArgBuilder = new NavArgumentBuilder();
                NavArgumentBuilder dataArgConfig = dataArgBuilder;
                // data is a required string segment, as in branch 1.
                dataArgConfig.setType(NavType.StringType);
                NavType dataNavType = dataArgConfig.getType();
                dataNavType = dataNavType != null ? dataNavType : NavType.StringType;
                boolean dataIsNullable = dataArgConfig.getNullable();
                boolean dataHasDefaultValue = dataArgConfig.getDefaultValue() != null;
                NavArgument validatedDataNavArg = dataArgConfig.build();
                NamedNavArgument dataNamedArg = new NamedNavArgument("data", validatedDataNavArg);

// --- Настройка аргумента name ---
                NavArgumentBuilder nameArgBuilder3 = new NavArgumentBuilder();
                NavArgumentBuilder nameArgConfig3 = nameArgBuilder3;
                nameArgConfig3.setType(NavType.StringType);
                NavType nameNavType3 = nameArgConfig3.getType();
                nameNavType3 = nameNavType3 != null ? nameNavType3 : NavType.StringType;
                boolean nameIsNullable3 = nameArgConfig3.getNullable();
                boolean nameHasDefaultValue3 = nameArgConfig3.getDefaultValue() != null;
                // A required name segment for QualitySelection.
                NavArgument validatedNameNavArg3 = nameArgConfig3.build();
                NamedNavArgument nameNamedArg3 = new NamedNavArgument("name", validatedNameNavArg3);

// --- Настройка аргумента id (nullable = true) ---
                NavArgumentBuilder idArgBuilder3 = new NavArgumentBuilder();
                NavArgumentBuilder idArgConfig3 = idArgBuilder3;
                idArgConfig3.setType(NavType.StringType);
                // Nullable id, consistent with the other content routes in this branch.
                idArgConfig3.setNullable(true);
                NavType idNavType3 = idArgConfig3.getType();
                idNavType3 = idNavType3 != null ? idNavType3 : NavType.StringType;
                boolean idIsNullable3 = idArgConfig3.getNullable();
                boolean idHasDefaultValue3 = idArgConfig3.getDefaultValue() != null;
                NavArgument validatedIdNavArg3 = idArgConfig3.build();
                NamedNavArgument idNamedArg3 = new NamedNavArgument("id", validatedIdNavArg3);

// Объединение всех аргументов в список
                List<NamedNavArgument> finalArguments = ArraysKt.asList(new NamedNavArgument[]{
                        dataNamedArg,
                        nameNamedArg3,
                        idNamedArg3
                });

                // Integer 25, as opposed to 9 for QualitySelection in branch 1.
                ScreenLambda qfrscreen = new ScreenLambda(navController, 25);
                // "QualitySelection/hd/Show/42" binds data "hd", name "Show" and id "42".
                NavGraphBuilderKt.composable(navGraphBuilder3, "QualitySelection/{data}/{name}/{id}", finalArguments, Collections.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(-4743486, true, qfrscreen));

// --- Настройка аргумента url ---
                NavArgumentBuilder urlArgBuilder = new NavArgumentBuilder();
                NavArgumentBuilder urlArgConfig = urlArgBuilder;
                // url must be percent-encoded by the caller to fit in one segment.
                urlArgConfig.setType(NavType.StringType);
                NavType urlNavType = urlArgConfig.getType();
                urlNavType = urlNavType != null ? urlNavType : NavType.StringType;
                boolean urlIsNullable = urlArgConfig.getNullable();
                boolean urlHasDefaultValue = urlArgConfig.getDefaultValue() != null;
                NavArgument validatedUrlNavArg = urlArgConfig.build();
                NamedNavArgument urlNamedArg = new NamedNavArgument("url", validatedUrlNavArg);

// --- Настройка аргумента name ---
                NavArgumentBuilder nameArgBuilder4 = new NavArgumentBuilder();
                NavArgumentBuilder nameArgConfig4 = nameArgBuilder4;
                // A required name segment for Watch.
                nameArgConfig4.setType(NavType.StringType);
                NavType nameNavType4 = nameArgConfig4.getType();
                nameNavType4 = nameNavType4 != null ? nameNavType4 : NavType.StringType;
                boolean nameIsNullable4 = nameArgConfig4.getNullable();
                boolean nameHasDefaultValue4 = nameArgConfig4.getDefaultValue() != null;
                NavArgument validatedNameNavArg4 = nameArgConfig4.build();
                NamedNavArgument nameNamedArg4 = new NamedNavArgument("name", validatedNameNavArg4);

// --- Настройка аргумента subtitle ---
                NavArgumentBuilder subtitleArgBuilder = new NavArgumentBuilder();
                NavArgumentBuilder subtitleArgConfig = subtitleArgBuilder;
                // A required subtitle segment. An empty value would leave an empty segment.
                subtitleArgConfig.setType(NavType.StringType);
                NavType subtitleNavType = subtitleArgConfig.getType();
                subtitleNavType = subtitleNavType != null ? subtitleNavType : NavType.StringType;
                boolean subtitleIsNullable = subtitleArgConfig.getNullable();
                boolean subtitleHasDefaultValue = subtitleArgConfig.getDefaultValue() != null;
                NavArgument validatedSubtitleNavArg = subtitleArgConfig.build();
                NamedNavArgument subtitleNamedArg = new NamedNavArgument("subtitle", validatedSubtitleNavArg);

// --- Настройка аргумента id (nullable = true) ---
                NavArgumentBuilder idArgBuilder4 = new NavArgumentBuilder();
                NavArgumentBuilder idArgConfig4 = idArgBuilder4;
                idArgConfig4.setType(NavType.StringType);
                // id is nullable, and it is the last segment of the Watch route.
                idArgConfig4.setNullable(true);
                NavType idNavType4 = idArgConfig4.getType();
                idNavType4 = idNavType4 != null ? idNavType4 : NavType.StringType;
                boolean idIsNullable4 = idArgConfig4.getNullable();
                boolean idHasDefaultValue4 = idArgConfig4.getDefaultValue() != null;
                NavArgument validatedIdNavArg4 = idArgConfig4.build();
                NamedNavArgument idNamedArg4 = new NamedNavArgument("id", validatedIdNavArg4);

// Объединение всех аргументов в список
                List<NamedNavArgument> allNavArguments = ArraysKt.asList(new NamedNavArgument[]{
                        urlNamedArg,
                        nameNamedArg4,
                        subtitleNamedArg,
                        idNamedArg4
                });

                // Integer 26, as opposed to 10 for Watch in branch 1.
                ScreenLambda wscreen = new ScreenLambda(navController, 26);
                // Same route shape as Watch in branch 1, so the same encoded example binds the
                // same four values here.
                NavGraphBuilderKt.composable(navGraphBuilder3, "Watch/{url}/{name}/{subtitle}/{id}", allNavArguments, Collections.emptyList(), null, null, null, null, null, (Function4) ComposableLambdaKt.composableLambdaInstance(2138740675, true, wscreen));

                // The default graph is complete with its six destinations. Unit.INSTANCE carries
                // no data.
                return Unit.INSTANCE;
        }
    }
}
